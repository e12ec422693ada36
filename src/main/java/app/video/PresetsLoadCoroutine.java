/*
 * Coroutine body that hands the preset list to showPresetVideos in a child coroutine, which it
 * launches on the main dispatcher in the lifecycle scope of VideoPresetsActivity. It never suspends itself:
 * invokeSuspend launches the child and returns Unit at once, so the loading runs in the child.
 */
package app.video;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralvanix.video.view.VideoPresetsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class PresetsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final VideoPresetsActivity activity;
   public final List presets;

   public PresetsLoadCoroutine(VideoPresetsActivity activity, List presets, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.presets = presets;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result from the previous step is rethrown here, before any work starts.
      ResultKt.throwOnFailure(result);
      VideoPresetsActivity activity = this.activity;
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
      List presets = this.presets;
      // The grid is filled on the main thread, since it touches the views.
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) (s, c) -> {
         PresetVideosKt.showPresetVideos(activity, presets);
         return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds a fresh instance bound to the same activity and preset list, so each start gets its
      // own continuation.
      return new PresetsLoadCoroutine(this.activity, this.presets, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The scope argument is only cast and then ignored by create; the body runs with Unit as its
      // input result.
      return ((PresetsLoadCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
