/*
 * Handles the wallpaper result screen's buttons. Type 0 goes back, and any other type launches the
 * activity's resultLauncher with an ACTION_PICK intent over external image media. setDataAndType
 * sets the same content URI again and limits the pick to image types.
 */
package app.video

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.ralvanix.video.view.VideoWallerPaperResultActivity

class WallpaperResultClickListener(
    private val activity: VideoWallerPaperResultActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                activity.resultLauncher.launch(
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ).setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*"
                    )
                )
            }
        }
    }
}
