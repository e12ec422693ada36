/*
 * Decides whether an ad may be shown, using server config in AdState and daily counters kept in
 * SharedPreferences. canShowAd runs its checks in a fixed order: the country list, the content's
 * closed status, the daily totals across all contents, and then the daily counts for one content.
 * Show counts come from the "v_a_d_s_name" store and click counts from "v_a_d_c_name". Each store
 * is keyed by today's date and holds a JSON map from content id to count, so a new date starts
 * from zero.
 */
package ads

import android.content.Context
import android.text.TextUtils
import android.util.Log
import app.media.AdState
import app.media.DeviceInfo
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.utils.MyGlobalApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.Locale

object AdController {

    /**
     * Returns null when AdState.adContents is null or has no entry with this id.
     */
    fun findContent(contentId: Long?): ServerAdConfig.ServerAdContent? {
        val contents = AdState.adContents
        return contents?.firstOrNull { it.contentId == contentId }
    }

    fun getShowSingleAvailable(
        contentId: Long?
    ): Boolean {
        // 单条广告的广告最大展示次数未设置默认可以展示
        val content = findContent(contentId) ?: return true
        // The content's showLimit is used as its daily show limit and clickLimit as its daily click
        // limit.
        val maxTime = content.showLimit
        val maxClickTime = content.clickLimit
        var showTime = 0
        var clickTime = 0

        val gson = Gson()
        val sp = MyGlobalApplication.appContext.getSharedPreferences(
            "v_a_d_s_name",
            Context.MODE_PRIVATE
        )
        // 获取时间
        val currentTimeMillis = System.currentTimeMillis()
        val currentDate = Date(currentTimeMillis)
        // The date string uses the device's default time zone, so the counters roll over at local
        // midnight.
        val nowDate = java.text.SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).format(currentDate)
        val adShowSingleCacheInfo =
            sp.getString(nowDate, "")

        if (!TextUtils.isEmpty(adShowSingleCacheInfo)) {
            val adShowSingleCacheMap = gson.fromJson<Any?>(
                adShowSingleCacheInfo, object : TypeToken<HashMap<Long, Int>>() {}.type
            ) as HashMap<Any?, Any?>?

            if (adShowSingleCacheMap != null) {
                for (key in adShowSingleCacheMap.keys) {
                    // Keys are converted through Number.toLong before comparing, so a match does
                    // not depend on the boxed key type.
                    val keyValue = (key as Number).toLong()
                    if (keyValue == contentId) {
                        // A null count is read as zero.
                        showTime = adShowSingleCacheMap[key] as Int? ?: 0
                        break
                    }
                }
            }
        }
        // Clicks are read only while shows are under the limit. For example, with showLimit 3,
        // clickLimit 1, 2 shows and 0 clicks today, the result is true; with 3 shows it is false
        // without reading clicks.
        if (showTime < maxTime) {
            val gsonClick = Gson()
            val spClick = MyGlobalApplication.appContext.getSharedPreferences(
                "v_a_d_c_name",
                Context.MODE_PRIVATE
            )
            // 获取时间
            val currentTimeClickMillis = System.currentTimeMillis()
            val currentDateClick = Date(currentTimeClickMillis)
            val nowDateClick = java.text.SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(currentDateClick)
            val adClickSingleCacheInfo =
                spClick.getString(nowDateClick, "")

            if (!TextUtils.isEmpty(adClickSingleCacheInfo)) {
                val adClickSingleCacheMap = gsonClick.fromJson<Any?>(
                    adClickSingleCacheInfo, object : TypeToken<HashMap<Long, Int>>() {}.type
                ) as HashMap<Any?, Any?>?

                if (adClickSingleCacheMap != null) {
                    for (key in adClickSingleCacheMap.keys) {
                        val keyValue = (key as Number).toLong()
                        if (keyValue == contentId) {
                            clickTime = adClickSingleCacheMap[key] as Int? ?: 0
                            break
                        }
                    }
                }
            }
            // Because clickTime starts at 0, a found content whose clickLimit is 0 or less is never
            // allowed.
            if (clickTime < maxClickTime) {
                return true
            }
        }

        return false
    }

    /**
     * Returns false when the device country code equals, ignoring case, any comma-separated entry
     * of videoConfig.blockedCountries. For example, "US,BR" with "br" gives false. It returns true
     * otherwise, including when the config or blockedCountries is null.
     */
    fun isCurrentAppAllowed(): Boolean {
        val config = AdState.videoConfig
        val country = DeviceInfo.getCountryCode()
        var blocked = false
        val blockedCountries = config?.blockedCountries?.split(",")
        blockedCountries?.forEach {
            if (it.equals(country, ignoreCase = true)) {
                blocked = true
            }
        }
        return !blocked
    }

    /**
     * Each failed check logs its reason and returns at once, so the later checks, which read
     * SharedPreferences, run only when the earlier ones pass.
     */
    fun canShowAd(contentId: Long?) : Boolean {
        if (!isCurrentAppAllowed()) {
            Log.d("AdController", "canShowAd but ad config not available!")
            return false
        }
        val content = findContent(contentId)
        // A content whose status is "1" is treated as closed. A content that is not found passes
        // this check and also the single-content limits.
        if (content?.status == "1") {
            Log.d("AdController", "canShowAd: but ad status is closed!")
            return false
        }
        if (!getAllAvailable()) {
            Log.d("AdController", "canShowAd: but all time not available!")
            return false
        }
        if (!getShowSingleAvailable(contentId)) {
            Log.d("AdController", "canShowAd: but ad time not available!")
            return false
        }

        return true
    }

    // 总的广告展示次数计算
    fun getAllAvailable(): Boolean {
        // Unlike the single-content check, this sums today's counts over every content id. With a
        // null config both limits are 0, so the result is false.
        val config = AdState.videoConfig
        val maxShowTime = config?.showLimit ?: 0
        val maxClickTime = config?.clickLimit ?: 0
        var showTime = 0
        var clickTime = 0

        val gson = Gson()
        val sp = MyGlobalApplication.appContext.getSharedPreferences(
            "v_a_d_s_name",
            Context.MODE_PRIVATE
        )
        // 获取时间
        val currentTimeMillis = System.currentTimeMillis()
        val currentDate = Date(currentTimeMillis)
        val nowDate = java.text.SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).format(currentDate)
        val adCacheInfo =
            sp.getString(nowDate, "")

        if (!TextUtils.isEmpty(adCacheInfo)) {
            val adCacheMap = gson.fromJson<Any?>(
                adCacheInfo, object : TypeToken<HashMap<Long, Int>>() {}.type
            ) as HashMap<Any?, Any?>?
            if (adCacheMap != null) {
                for (key in adCacheMap.keys) {
                    // For example, stored counts of 2 and 1 give a showTime of 3. With an
                    // showLimit of 5, the click totals are checked next.
                    val showTimestep = adCacheMap.get(key) as Int? ?: 0
                    showTime += showTimestep
                }
            }
        }
        if (showTime < maxShowTime) {
            val gsonClick = Gson()
            val spClick = MyGlobalApplication.appContext.getSharedPreferences(
                "v_a_d_c_name",
                Context.MODE_PRIVATE
            )
            // 获取时间
            val currentTimeClickMillis = System.currentTimeMillis()
            val currentDateClick = Date(currentTimeClickMillis)
            val nowDateClick = java.text.SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(currentDateClick)
            val adClickCacheInfo =
                spClick.getString(nowDateClick, "")

            if (!TextUtils.isEmpty(adClickCacheInfo)) {
                val adClickCacheMap = gsonClick.fromJson<Any?>(
                    adClickCacheInfo, object : TypeToken<HashMap<Long, Int>>() {}.type
                ) as HashMap<Any?, Any?>?
                if (adClickCacheMap != null) {
                    for (key in adClickCacheMap.keys) {
                        val clickTimestep = adClickCacheMap.get(key) as Int? ?: 0
                        clickTime += clickTimestep
                    }
                }
            }
            // Both totals must stay strictly below showLimit and clickLimit for the result to be
            // true.
            if (clickTime < maxClickTime) {
                return true
            }
        }
        return false
    }
}
