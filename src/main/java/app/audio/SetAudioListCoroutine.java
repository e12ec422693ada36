/*
 * Runs as a coroutine body that passes the cached audio folders to the folder screen. It reads
 * AdState.audioFolders and, when the list is present, converts it with CollectionsKt.cppccv. It
 * then calls VideoFolderFragment.showFolders for store with that result, or with null when no
 * folders are cached. create and invoke follow the same one-shot pattern as the other coroutines
 * here.
 */
package app.audio;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.media.AdState;
import kotlinx.coroutines.CoroutineScope;

public final class SetAudioListCoroutine extends ccvpcvc.pccpv_2 implements Function2 {

    public final VideoFolderFragment store;

    public SetAudioListCoroutine(VideoFolderFragment store, Continuation continuation) {
        this.store = store;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetAudioListCoroutine(this.store, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return (((SetAudioListCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ccccppvc.pcpp_2 coroutineSuspended = ccccppvc.pcpp_2.COROUTINE_SUSPENDED;
        cccvvccc.pccpv_2.ccpcccv(obj);
        List audioFolderList = AdState.audioFolders;
        // A null cache is passed through as null rather than as an empty list.
        ArrayList newAudioList = audioFolderList != null ? CollectionsKt.cppccv(audioFolderList) : null;
        VideoFolderFragment.showFolders(this.store, newAudioList);
        return Unit.INSTANCE;
    }
}
