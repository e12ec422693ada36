/*
 * Sends ad events and device reports to the server as JSON posts built from fixed app fields,
 * device details and a timestamp. Each sender first calls updateSignature, which stores a new
 * timestamp and an MD5 signature in AdState, so the time fields in that request come from the same
 * call. Ad events add a nested JSON string describing the ad and, when given, its paid value;
 * replies go to AdReportCallback or CustomReportCallback.
 */
package app.video

import android.os.Build
import app.net.ApiClientProvider
import appcontext.AppContextHolder
import app.media.AdState
import app.media.DeviceInfo
import com.ralvanix.video.model.ServerAdConfig
import com.google.android.gms.ads.AdValue
import com.google.gson.Gson
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EventTracker {

    /**
     * Posts one ad event; name and failReason go into the nested payload, and adValue adds value,
     * currency and precision only when it is not null.
     */
    @JvmStatic
    fun reportAdEvent(
        name: String,
        adContent: ServerAdConfig.ServerAdContent?,
        failReason: String,
        adValue: AdValue? = null
    ) {
        // Must run before the params are built, because the date and timestamp fields below read
        // AdState.timestamp, which this call sets.
        this.updateSignature()
        ApiClientProvider.apiClient().postJson(
            params = HashMap<String?, String?>().apply {
                put("ehdezps", "YOUR_APP_ID")
                put("joauzeck", AppContextHolder.getContext().packageName)
                put("atgnvvhlwtas", "1.10")
                put("xdtjqt", DeviceInfo.getDeviceId())
                put("bqfjnvbmgw", Build.BRAND)
                put("wvqsufskjci", Build.VERSION.RELEASE)
                put("vttrxuhjyy", "Android")
                put("xyuwokwdzhxuc", Build.VERSION.SDK_INT.toString())
                put("jqiqettgk", "10001")
                // Formats the stored timestamp as a date-time string in the US locale; the current
                // time is used only if the timestamp is null.
                put(
                    "qbnrtrl",
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(
                        Date(AdState.timestamp?.toLong() ?: System.currentTimeMillis())
                    )
                )
                put("ylrxntypi", AdState.timestamp ?: System.currentTimeMillis().toString())
                put("mzpdicwmjip", adContent?.adUnitId)
                put("dgaajvhw", adContent?.adLink ?: "")
                // The nested ad map is serialized by Gson into one JSON string and sent as a
                // single parameter value.
                put("gxbyajtqyyu", Gson().toJson(HashMap<String?, String?>().apply {
                    put("witwfp", adContent?.adImage ?: "")
                    put("wdvxlel", adContent?.adUnitId ?: "")
                    put("qeikyf", adContent?.format ?: "")
                    put("oryudxztemvj", "Android 24.0.0")
                    put("errgvurxjsium", name)
                    put("ijwcrvcas", adContent?.adCode?.toString())
                    put("fhwhshfkxak", failReason)
                    if (adValue != null) {
                        put("ggvnihxqleldf", adValue.valueMicros.toString())
                        put("favvtciw", adValue.currencyCode)
                        put("khkcobtm", adValue.precisionType.toString())
                    }
                }))
            }, callback = AdReportCallback(name, adContent, failReason)
        )

    }

    // Stores a fresh timestamp and the MD5 hex signature built from it
    @JvmStatic
    fun updateSignature() {
        AdState.timestamp = System.currentTimeMillis().toString()
        val origin =
            "YOUR_APP_ID${AppContextHolder.getContext().packageName}YOUR_SIGN_KEY${AdState.timestamp}"
        val md5 = MessageDigest.getInstance("MD5")
        val digest = md5.digest(origin.toByteArray())
        val sb = StringBuilder()
        for (b in digest) {
            // Masking with 0xff turns the signed byte into 0..255, so -1 becomes 255 and prints as
            // ff instead of a negative hex string.
            val i = b.toInt() and 0xff
            var hexString = Integer.toHexString(i)
            if (hexString.length < 2) {
                //1得到一位的进行补0操作
                sb.append(0)
            }
            sb.append(hexString)
        }
        // The 16-byte MD5 digest yields 32 lowercase hex characters.
        AdState.signature = sb.toString()
    }

    /**
     * Posts a device report where the report name and device type fill two fields that
     * reportAdEvent sets to constants.
     */
    @JvmStatic
    fun reportDeviceInfo(reportName: String?, deviceType: String?) {
        this.updateSignature()
        ApiClientProvider.apiClient().postJson(
            params = HashMap<String?, String?>().apply {
                // Any exception while gathering fields is swallowed, so the request still goes out
                // with whatever entries were added before it.
                try {
                    put("ehdezps", "YOUR_APP_ID")
                    put("joauzeck", AppContextHolder.getContext().packageName)
                    put("atgnvvhlwtas", "1.10")
                    put("xdtjqt", DeviceInfo.getDeviceId())
                    put("bqfjnvbmgw", Build.BRAND)
                    put("wvqsufskjci", Build.VERSION.RELEASE)
                    put("vttrxuhjyy", deviceType)
                    put("xyuwokwdzhxuc", Build.VERSION.SDK_INT.toString())
                    put("jqiqettgk", reportName)
                    put(
                        "qbnrtrl",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(
                            Date(
                                AdState.timestamp?.toLong() ?: System.currentTimeMillis()
                            )
                        )
                    )
                    put("ylrxntypi", AdState.timestamp ?: System.currentTimeMillis().toString())
                } catch (e: Exception) {}
            }, callback = CustomReportCallback(reportName)
        )
    }
}
