/*
 * The loaded ads waiting to be shown, one per format, each with its load time in ms. The getters
 * hand out a model only while it holds an ad; with checkAge true (and always for the app-open ad)
 * also only while the ad is younger than the SDK's lifetime for its format.
 */
package ads

import com.ralvanix.video.model.AppOpenAdModel
import com.ralvanix.video.model.InsertAdModel
import com.ralvanix.video.model.InsertTpAdModel
import com.ralvanix.video.model.NativeAdModel

object AdRegistry {
    private const val HOUR = 3_600_000L

    @JvmField val appOpenAdModel = AppOpenAdModel()
    @JvmField val insertAdModel = InsertAdModel()
    @JvmField val insertTpAdModel = InsertTpAdModel()
    @JvmField val nativeAdModel = NativeAdModel()

    private fun fresh(time: Long, lifetime: Long) = System.currentTimeMillis() - time < lifetime

    fun getInsertAd(checkAge: Boolean): InsertAdModel? =
        insertAdModel.takeIf { it.insertAd != null && (!checkAge || fresh(it.insertAdTime, HOUR)) }

    fun getInsertTpAd(checkAge: Boolean): InsertTpAdModel? =
        insertTpAdModel.takeIf { it.tpInsertAd != null && (!checkAge || fresh(it.tpInsertAdTime, HOUR)) }

    fun getNativeAd(checkAge: Boolean): NativeAdModel? =
        nativeAdModel.takeIf { it.nativeAd != null && (!checkAge || fresh(it.nativeTime, HOUR)) }

    fun getOpenAd(): AppOpenAdModel? =
        appOpenAdModel.takeIf { it.openAd != null && fresh(it.openAdTime, 4 * HOUR) }

    fun currentOpenAdModel(): AppOpenAdModel = appOpenAdModel
}
