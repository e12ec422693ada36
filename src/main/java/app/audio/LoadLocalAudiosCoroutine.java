/*
 * Runs as a coroutine body that rebuilds the shared audio cache and then hands a flat audio list
 * on to a follow-up coroutine. invokeSuspend replaces AdState.audioFolders with
 * VideoUtils.getAudioFolderList(), keeps only the folders ListFilter(1) accepts, and concatenates
 * their audios. It then passes a new LoadAudioCoroutine, built from that list plus the fragment
 * and activity, to BuildersKt.launch along with the fragment's lifecycle scope. The body has no
 * suspension point, so it always finishes in one call and returns Unit.INSTANCE.
 */
package app.audio;

import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralvanix.video.model.AudioFolderModel;
import com.ralvanix.video.model.AudioFolderModel.AudioModel;
import com.ralvanix.video.view.VideoBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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

public final class LoadLocalAudiosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideoBaseActivity activity;
    public final AudioFragment fragment;

    /**
     * The continuation goes to the superclass with arity 2, matching Function2.
     */
    public LoadLocalAudiosCoroutine(AudioFragment fragment, VideoBaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; each copy carries only the same fragment and activity.
        return new LoadLocalAudiosCoroutine(this.fragment, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope must be a CoroutineScope, or the cast throws; it is not otherwise used, and
        // invokeSuspend runs at once on the fresh copy.
        return (((LoadLocalAudiosCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // This overwrites shared state that the rename, delete and folder-list code later read.
        AdState.audioFolders = VideoUtils.getAudioFolderList();
        List<AudioFolderModel> audioFolderList = AdState.audioFolders;
        Stream<AudioFolderModel> stream = audioFolderList.stream();
        Stream<AudioFolderModel> localFolderStream;
        List<AudioFolderModel> localFolders = null;
        // localFolders stays null, and the flattened list ends up empty, only if stream or filter
        // returns null.
        if (stream != null && (localFolderStream = stream.filter(new ListFilter(1))) != null) {
            localFolders = localFolderStream.collect(Collectors.toList());
        }
        ArrayList<AudioModel> audioModels = new ArrayList<>();
        if (localFolders != null) {
            // Null folders and null audio lists are skipped, and audios keep folder order: folders
            // holding 2 and 3 audios yield 5 models, with the first folder's 2 first.
            for (AudioFolderModel folderModel : localFolders) {
                if (folderModel != null) {
                    ArrayList<AudioModel> audios = folderModel.getAudios();
                    if (audios != null) {
                        audioModels.addAll(audios);
                    }
                }
            }
        }
        Log.d("VideoUtils", "getAudioList: " + audioModels);

        // Logs the folder count, or null when no folder list is cached.
        Log.d("video_AudioFragment", "loadLocalAudiosInIo: " + ((AdState.audioFolders == null) ? null : AdState.audioFolders.size()));
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // The follow-up receives the flattened list built here, not AdState.audioFolders, and is
        // given a null continuation.
        BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAudioCoroutine(fragment, audioModels, this.activity, null));
        return Unit.INSTANCE;
    }
}
