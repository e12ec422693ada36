/*
 * Runs as a coroutine body that reloads the audio folders and then hands a follow-up to the folder
 * screen. It replaces AdState.audioFolders with VideoUtils.getAudioFolderList(). It then passes a
 * new SetAudioListCoroutine for the fragment, with a null continuation, to BuildersKt.launch along
 * with the fragment's lifecycle scope. The body never suspends and always returns Unit.INSTANCE.
 */
package app.audio;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.media.AdState;
import app.media.VideoUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ReloadAudiosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioFolderFragment fragment;

    public ReloadAudiosCoroutine(AudioFolderFragment fragment,Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReloadAudiosCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return (((ReloadAudiosCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This assignment must come before the follow-up is created, because SetAudioListCoroutine
        // reads AdState.audioFolders when it runs and would otherwise show the old cache.
        AdState.audioFolders = VideoUtils.getAudioFolderList();
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // The follow-up carries only the fragment, and reads the folders from the shared cache itself.
        BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SetAudioListCoroutine(fragment, null));
        return Unit.INSTANCE;
    }
}
