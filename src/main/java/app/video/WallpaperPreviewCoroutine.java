/*
 * Coroutine body run from the wallpaper preview screen that moves on to the result screen. It
 * starts VideoWallerPaperResultActivity, asks the preview activity to show an ad with a fixed id,
 * and then finishes the preview. It does not suspend and returns Unit.
 */
package app.video;

import android.content.Intent;

import com.ralvanix.video.view.VideoWallerPaperPreviewActivity;
import com.ralvanix.video.view.VideoWallerPaperResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class WallpaperPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoWallerPaperPreviewActivity activity;

   public WallpaperPreviewCoroutine(VideoWallerPaperPreviewActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The order is start, show ad, finish, so the preview activity is still alive when the ad is
      // called.
      activity.startActivity(new Intent(activity, VideoWallerPaperResultActivity.class));
      activity.showInterstitialAd(1894307518580527104L, true, null);
      activity.finish();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each start gets a fresh instance bound to the same activity.
      return new WallpaperPreviewCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((WallpaperPreviewCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
