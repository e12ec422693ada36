/*
 * Keeps config params whose key is exactly "select"; a null key fails the comparison.
 */
package app.video

import com.ralvanix.video.model.VideoConfigModel

object VideoConfigSelectFilter : (VideoConfigModel.VideoConfigModelParams) -> Boolean {
    override fun invoke(videoConfigModelParams: VideoConfigModel.VideoConfigModelParams): Boolean {
        return "select" == videoConfigModelParams.dtwnbtlhlqhc
    }

}
