/*
 * Dispatches one test method over many element predicates by a fixed tag, so a single Predicate
 * class can serve stream filters for audio folders, video folders, ads and other lists. Each
 * branch casts the argument to the type its filter expects, so a tag must be paired with matching
 * elements.
 */
package app.audio

import app.video.ServerSkitsAlbumActiveFilter
import app.video.ValueLimitParamFilter
import app.video.VideoConfigSelectFilter
import app.video.history.LocalVideoFilter
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.model.ServerSkitsAlbumModel
import com.ralvanix.video.model.VideoConfigModel
import com.ralvanix.video.model.VideoFolderModel
import ads.IdNotEqualFilter
import ads.ShowCountFilter
import ads.SpecialContentFilter
import ads.TpShowFilter
import video.skits.ServerSkitsAlbumFilter
import audiolist.AudioItemFilter
import java.util.function.Predicate

/**
 * Predicates for stream filtering; [tag] selects the filter that is applied.
 */
class ListFilter(private val tag: Int) : Predicate<Any?> {

    /**
     * Tags 0 to 4 all reduce to an audio folder being non-null and local; 10 and 11 apply the same
     * test to video folders.
     */
    override fun test(arg: Any?): Boolean = when (tag) {
        // A null element casts without error and is rejected, but a mismatched type such as a
        // VideoFolderModel with tag 0 throws ClassCastException.
        0 -> LocalFolderPredicate.LOCAL_ONLY(arg as AudioFolderModel?)
        1 -> { val folder = arg as AudioFolderModel?; folder != null && folder.isLocal }
        2 -> LocalFolderPredicate.LOCAL_ONLY_ALT(arg as AudioFolderModel?)
        3 -> LocalFolderPredicate.LOCAL_ONLY_THIRD(arg as AudioFolderModel?)
        4 -> LocalFolderPredicate.LOCAL_ONLY_FOURTH(arg as AudioFolderModel?)
        5 -> TpShowFilter.invoke(arg as VideoConfigModel.VideoConfigModelParams)
        6 -> ShowCountFilter.invoke(arg as VideoConfigModel.VideoConfigModelParams)
        7 -> SpecialContentFilter.invoke(arg as ServerAdConfig.ServerAdContent?)
        8 -> IdNotEqualFilter.invoke(arg as ServerAdConfig.ServerAdContent?)
        9 -> ServerSkitsAlbumFilter.invoke(arg as ServerSkitsAlbumModel.Album?)
        10 -> { val folder = arg as VideoFolderModel?; folder != null && folder.isLocal }
        11 -> { val folder = arg as VideoFolderModel?; folder != null && folder.isLocal }
        12 -> LocalVideoFilter.LOCAL_ONLY(arg)
        13 -> LocalVideoFilter.LOCAL_ONLY_ALT(arg)
        14 -> LocalVideoFilter.LOCAL_ONLY_THIRD(arg)
        15 -> AudioItemFilter.invoke(arg as AudioFolderModel?)
        16 -> ValueLimitParamFilter.invoke(arg as VideoConfigModel.VideoConfigModelParams)
        // Any tag above 17, or a negative one, falls through to ServerSkitsAlbumActiveFilter.
        17 -> VideoConfigSelectFilter.invoke(arg as VideoConfigModel.VideoConfigModelParams)
        else -> ServerSkitsAlbumActiveFilter.invoke(arg as ServerSkitsAlbumModel.Album?)
    }
}
