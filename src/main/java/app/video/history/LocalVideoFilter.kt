/*
 * Acts as a predicate over list items that passes only non-null VideoFolderModel values whose
 * isLocal is true; the three shared instances differ only in filterMode, and every mode applies
 * that same test.
 */
package app.video.history

import com.ralvanix.video.model.VideoFolderModel

class LocalVideoFilter(private val filterMode: Int) : (Any?) -> Boolean {
    override fun invoke(model: Any?): Boolean {
        return when (filterMode) {
            // A non-null value of another type makes the cast throw rather than return false.
            0 -> with(model as VideoFolderModel?) {
                this != null && isLocal
            }
            1 -> with(model as VideoFolderModel?) {
                this != null && isLocal
            }
            else -> with(model as VideoFolderModel?) {
                this != null && isLocal
            }
        }
    }

    companion object {
        @JvmField
        val LOCAL_ONLY          = LocalVideoFilter(0)
        @JvmField
        val LOCAL_ONLY_ALT      = LocalVideoFilter(1)
        @JvmField
        val LOCAL_ONLY_THIRD    = LocalVideoFilter(2)
    }
}
