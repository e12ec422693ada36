/*
 * Tests whether an audio folder model is non-null and stored locally; the four shared instances
 * differ only in the tag they hold, which invoke never reads.
 */
package app.audio

import com.ralvanix.video.model.AudioFolderModel
import kotlin.jvm.internal.Lambda

/**
 * Matches audio folders that are stored on the device.
 * All instances behave the same; each is used at a different call site.
 */
class LocalFolderPredicate(arity: Int, private val tag: Int) : Lambda<Boolean>(arity), (AudioFolderModel?) -> Boolean {

    /**
     * A null model yields false, so callers need no separate null check.
     */
    override fun invoke(model: AudioFolderModel?): Boolean =
        model != null && model.isLocal

    companion object {
        @JvmField val LOCAL_ONLY = LocalFolderPredicate(1, 0)
        @JvmField val LOCAL_ONLY_ALT = LocalFolderPredicate(1, 1)
        @JvmField val LOCAL_ONLY_THIRD = LocalFolderPredicate(1, 2)
        @JvmField val LOCAL_ONLY_FOURTH = LocalFolderPredicate(1, 3)
    }
}
