/*
 * Gives app-wide device details from MyGlobalApplication.appContext. getDeviceId hashes
 * ANDROID_ID, the build serial and the build time with MD5 and keeps 16 hex characters.
 * getCountryCode prefers the SIM country and otherwise falls back to the locale. euCountryCodes
 * holds 27 lowercase two-letter codes for callers to match against.
 */
package app.media

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.ralvanix.video.utils.MyGlobalApplication

import java.security.MessageDigest

object DeviceInfo {

    @JvmStatic
    fun getDeviceId(): String {
        val context = MyGlobalApplication.appContext
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val serial = Build.SERIAL
        val time = Build.TIME.toString()
        var stringBuilder = StringBuilder()
        val digester = MessageDigest.getInstance("MD5")
        val bytes = digester.digest((androidId + serial + time).toByteArray(charset("UTF-8")))
        for (aByte in bytes) {
            // The mask turns a signed byte into 0..255, so -1 becomes "ff", while 10 becomes "a"
            // and is padded below to "0a".
            val hex = Integer.toHexString(255 and aByte.toInt())
            if (hex.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hex)
        }
        // MD5 yields 16 bytes, which is 32 hex characters, and this keeps the middle 16, covering
        // bytes 4 to 11.
        stringBuilder = StringBuilder(stringBuilder.toString().substring(8, 24))
        return stringBuilder.toString()
    }

    @JvmStatic
    fun getCountryCode() : String? {
        val context = MyGlobalApplication.appContext
        var country: String? = null
        var telephonyManager: TelephonyManager? = null
        // The service may be null or another type, and either case leaves telephonyManager null.
        val service = context.getSystemService(Context.TELEPHONY_SERVICE)
        if (service is TelephonyManager)
            telephonyManager = service
        if (telephonyManager != null) {
            country = telephonyManager.simCountryIso
        }
        // The check rejects both null and an empty ISO code.
        if (!TextUtils.isEmpty(country)) {
            return country
        }
        // Fall back to the country of the primary locale
        return context.resources.configuration.locales[0].country
    }

    @JvmField
    val euCountryCodes: List<String> = listOf(
        "ee", "hr", "sk", "de", "bg", "mt",
        "pl", "nl", "si", "cz", "at", "ie", "lv", "fi",
        "gr", "es", "it", "cy", "lt", "dk",
        "ro", "lu", "hu", "be", "se", "pt", "fr"
    )

}
