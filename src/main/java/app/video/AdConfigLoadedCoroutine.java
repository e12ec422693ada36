/*
 * Coroutine body launched on the start screen's lifecycle scope once the ad config has been
 * stored. It marks the ad fetch as done, then calls tryStartAd without suspending, and returns
 * Unit.
 */
package app.video;

import com.ralvanix.video.view.VideoStartActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class AdConfigLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoStartActivity activity;

   public AdConfigLoadedCoroutine(VideoStartActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Mark first so that tryStartAd sees the fetch step as complete.
      VideoStartActivity.markFetchAdDone(activity);
      VideoStartActivity.tryStartAd(activity);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each launch gets a fresh instance for the same activity.
      return new AdConfigLoadedCoroutine(this.activity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The scope value is only cast; the body runs with Unit as its result input.
      return ((AdConfigLoadedCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
