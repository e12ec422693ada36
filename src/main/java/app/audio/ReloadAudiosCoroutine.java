/*
 * Runs as a coroutine body that reloads the audio folders and then hands a follow-up to the folder
 * screen. It replaces AdState.audioFolders with VideoUtils.getAudioFolderList(). It then passes a
 * new SetAudioListCoroutine for store, with a null continuation, to pcvc_2.cpppcp along with
 * store's lifecycle scope. The body never suspends and always returns Unit.INSTANCE.
 */
package app.audio;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.media.AdState;
import app.media.VideoUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ReloadAudiosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioFolderFragment store;

    public ReloadAudiosCoroutine(AudioFolderFragment store,Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadAudiosCoroutine(this.store, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return (((ReloadAudiosCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List items = AdState.items;
        // This assignment must come before the follow-up is created, because SetAudioListCoroutine
        // reads AdState.audioFolders when it runs and would otherwise show the old cache.
        AdState.audioFolders = VideoUtils.getAudioFolderList();
        AudioFolderFragment store = this.store;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(store);
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The follow-up carries only store, and reads the folders from the shared cache itself.
        BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAudioListCoroutine(store, null));
        return Unit.INSTANCE;
    }
}
