/*
 * Predicate selecting config params whose key (dtwnbtlhlqhc; dvlvveixmfgjb is read as the value)
 * is exactly valueLimit; a null key never matches.
 */
package app.video

import com.ralvanix.video.model.VideoConfigModel

object ValueLimitParamFilter : (VideoConfigModel.VideoConfigModelParams) -> Boolean {

    override fun invoke(params: VideoConfigModel.VideoConfigModelParams): Boolean {
        return "valueLimit" == params.dtwnbtlhlqhc
    }
}
