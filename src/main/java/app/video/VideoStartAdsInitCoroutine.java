/*
 * Coroutine body run for VideoStartActivity that starts the Google Mobile Ads SDK and then posts a
 * task built from the activity onto the UI thread. create returns a fresh instance bound to the
 * same activity and the given continuation, and invoke builds one that way and runs invokeSuspend
 * at once. The body has no suspension point, so it always finishes in a single call and returns
 * Unit.
 */
package app.video;

import android.app.Activity;

import com.ralvanix.video.view.VideoStartActivity;
import com.google.android.gms.ads.MobileAds;

import ads.MobileAdsStartedStep;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class VideoStartAdsInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoStartActivity activity;

    public VideoStartAdsInitCoroutine(VideoStartActivity videoStartActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = videoStartActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VideoStartAdsInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((VideoStartAdsInitCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        kotlin.ResultKt.throwOnFailure(resultObj);
        AdsInitCompleteListener listener = new AdsInitCompleteListener();
        Activity activity = this.activity;
        // initialize does not block, and the listener ignores completion, so the UI-thread task
        // posted next can run before the SDK has finished starting.
        MobileAds.initialize(activity, listener);
        activity.runOnUiThread(new MobileAdsStartedStep(activity, 24));
        return Unit.INSTANCE;
    }
}
