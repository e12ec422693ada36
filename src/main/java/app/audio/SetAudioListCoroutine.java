/*
 * Runs as a coroutine body that passes the cached audio folders to the folder screen. It reads
 * AdState.audioFolders and, when the list is present, copies it into a new ArrayList. It
 * then calls AudioFolderFragment.showFolders for the fragment with that result, or with null when no
 * folders are cached. create and invoke follow the same one-shot pattern as the other coroutines
 * here.
 */
package app.audio;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.media.AdState;
import kotlinx.coroutines.CoroutineScope;

public final class SetAudioListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioFolderFragment fragment;

    public SetAudioListCoroutine(AudioFolderFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetAudioListCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return (((SetAudioListCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List audioFolderList = AdState.audioFolders;
        // A null cache is passed through as null rather than as an empty list.
        ArrayList newAudioList = audioFolderList != null ? new ArrayList(audioFolderList) : null;
        this.fragment.showFolders(newAudioList);
        return Unit.INSTANCE;
    }
}
