/*
 * Coroutine body for VideoStartActivity that marks its config fetch as done and then tries to
 * start the ad. create makes a new instance for the same activity and continuation, and invoke
 * runs it at once through invokeSuspend. It never suspends, so both calls finish within one
 * invocation.
 */
package app.video;

import com.ralvanix.video.view.VideoStartActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class VideoStartPostInitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoStartActivity activity;

    public VideoStartPostInitCoroutine(VideoStartActivity videoStartActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = videoStartActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VideoStartPostInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((VideoStartPostInitCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        kotlin.ResultKt.throwOnFailure(resultObj);
        // The fetch is marked done before tryStartAd, so the attempt always sees the updated
        // state.
        VideoStartActivity.markFetchConfigDone(this.activity);
        VideoStartActivity.tryStartAd(this.activity);
        return Unit.INSTANCE;
    }
}
