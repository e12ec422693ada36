/*
 * Handles a paid-ad callback in three steps: it reports the ad show, may record a purchase through
 * RevenueLogger, and always logs a PURCHASE event to AppsFlyer. The show report passes
 * EventTracker.reportAdEvent the ServerAdContent from AdState.adContents whose id matches
 * contentId. The RevenueLogger purchase must reach VideoBaseActivity.readConfiguredTime and a
 * three-decimal rounding, and it runs inside CrashGuard checks that hand any Throwable to
 * CrashGuard.handleThrowable. The AppsFlyer event ignores both gates and carries the exact,
 * unrounded amount.
 */
package app.video

import android.util.Log
import appcontext.AppContextHolder
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.view.VideoBaseActivity
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import ads.ContentIdFilter
import app.media.AdState
import crashguard.CrashGuard
import eventlogging.RevenueLogger
import filters.QueryFilter
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.Currency

/**
 * contentId is captured once per listener and may be null; it reaches ContentIdFilter unchanged on
 * every paid event.
 */
class AdRevenueListener(
    private val contentId: Long?,
    private val activity: VideoBaseActivity,
    private val eventIndex: Int,
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // Index 0 passes 1 to AppsFlyerLogListener, index 1 passes 0, and every other index,
        // including negatives, passes 2. Nothing else differs between the branches.
        when (eventIndex) {
            0 -> {
                Log.e("VideoLogUtils", "ip value")
                // Ad content whose id matches this listener's content id, if any
                val content: ServerAdConfig.ServerAdContent? = AdState.adContents?.stream()
                    ?.filter(QueryFilter(ContentIdFilter(contentId), 6))
                    ?.findAny()?.orElse(null)
                // The show is reported before any revenue check, so it happens even for zero-value
                // events. content is null when adContents is null or nothing matches, and when
                // several entries match, findAny may return any one of them.
                EventTracker.reportAdEvent(
                    "Show",
                    content,
                    "",
                    adValue
                )
                // The threshold compares raw micros, before any conversion or rounding.
                if (adValue.valueMicros >= VideoBaseActivity.readConfiguredTime()) {
                    // Converts micros to whole currency units, rounded half-up to three decimals:
                    // 1234567 micros gives 1.235, and 2500000 gives 2.500.
                    val adValueUsdAmount = BigDecimal(adValue.valueMicros)
                        .divide(BigDecimal(1E6), 3, RoundingMode.HALF_UP)
                    // Anything under 500 micros rounds to 0.000 and stops here, even if it passed
                    // the readConfiguredTime check; 500 micros becomes 0.001 and continues.
                    if (adValueUsdAmount.compareTo(BigDecimal("0")) > 0) {
                        // A new RevenueLogger is built for each qualifying event, using the
                        // context from AppContextHolder.
                        val revenueLogger = RevenueLogger(AppContextHolder.getContext(), null)
                        // stripTrailingZeros shortens the scale: 2.500 becomes 2.5, and 10.000
                        // becomes 1E+1 with a negative scale.
                        val purchaseAmount = if (adValueUsdAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else adValueUsdAmount.stripTrailingZeros()
                        val currency = Currency.getInstance(adValue.currencyCode)
                        // The purchase is skipped while the logger or its class is flagged as crashing
                        if (!CrashGuard.isObjectCrashing(revenueLogger)) {
                            // A Throwable from trackPurchase is reported against the RevenueLogger
                            // class. One raised by the surrounding guard checks is reported
                            // against this logger instance.
                            try {
                                if (!CrashGuard.isObjectCrashing(revenueLogger)) {
                                    try {
                                        if (!CrashGuard.isObjectCrashing(RevenueLogger::class.java)) {
                                            try {
                                                revenueLogger.trackPurchase(purchaseAmount, currency, null, false, null)
                                            } catch (e: Throwable) {
                                                CrashGuard.handleThrowable(RevenueLogger::class.java, e)
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        CrashGuard.handleThrowable(revenueLogger, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(revenueLogger, e)
                            }
                        }
                    }
                }
                // This block runs on every paid event, whatever the gates above decided. Any
                // Exception thrown while building or sending the event is caught and dropped, so
                // the callback returns normally.
                try {
                    val eventValue = HashMap<String, Any>()
                    // No rounding is applied here, and the division is exact because the divisor
                    // is a power of ten. 1234567 micros gives 1.234567, while RevenueLogger was
                    // given 1.235.
                    val adUsd = BigDecimal(adValue.valueMicros).divide(BigDecimal(1E6))
                    eventValue[AFInAppEventParameterName.CURRENCY] = adValue.currencyCode
                    // The decimal string is parsed into a Double, so REVENUE holds 1.234567 for
                    // the example above, and CURRENCY keeps the raw code string.
                    eventValue[AFInAppEventParameterName.REVENUE] = adUsd.toString().toDouble()
                    AppsFlyerLib.getInstance()
                        .logEvent(
                            AppContextHolder.getContext(),
                            AFInAppEventType.PURCHASE,
                            eventValue,
                            AppsFlyerLogListener(1)
                        )
                } catch (th: Exception) {
                }
            }

            // Same order as index 0: report the show, gate and record the purchase, then send the
            // AppsFlyer event.
            1 -> {
                Log.e("VideoLogUtils", "ip value")
                // Ad content whose id matches this listener's content id, if any
                val content: ServerAdConfig.ServerAdContent? = AdState.adContents?.stream()
                    ?.filter(QueryFilter(ContentIdFilter(contentId), 6))
                    ?.findAny()?.orElse(null)
                EventTracker.reportAdEvent(
                    "Show",
                    content,
                    "",
                    adValue
                )
                if (adValue.valueMicros >= VideoBaseActivity.readConfiguredTime()) {
                    val adValueUsdAmount = BigDecimal(adValue.valueMicros)
                        .divide(BigDecimal(1E6), 3, RoundingMode.HALF_UP)
                    // For example, 499 micros rounds to 0.000 and stops here, while 999 micros
                    // rounds up to 0.001 and is recorded.
                    if (adValueUsdAmount.compareTo(BigDecimal("0")) > 0) {
                        val revenueLogger = RevenueLogger(AppContextHolder.getContext(), null)
                        val purchaseAmount = if (adValueUsdAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else adValueUsdAmount.stripTrailingZeros()
                        val currency = Currency.getInstance(adValue.currencyCode)
                        // The purchase is skipped while the logger or its class is flagged as crashing
                        if (!CrashGuard.isObjectCrashing(revenueLogger)) {
                            try {
                                if (!CrashGuard.isObjectCrashing(revenueLogger)) {
                                    try {
                                        if (!CrashGuard.isObjectCrashing(RevenueLogger::class.java)) {
                                            try {
                                                // As long as CrashGuard.handleThrowable returns
                                                // normally, a failure here does not stop the
                                                // AppsFlyer event below.
                                                revenueLogger.trackPurchase(purchaseAmount, currency, null, false, null)
                                            } catch (e: Throwable) {
                                                CrashGuard.handleThrowable(RevenueLogger::class.java, e)
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        CrashGuard.handleThrowable(revenueLogger, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(revenueLogger, e)
                            }
                        }
                    }
                }
                // This runs even when the purchase above was skipped or failed.
                try {
                    val eventValue = HashMap<String, Any>()
                    // For 999 micros this gives 0.000999, unlike the 0.001 passed to
                    // trackPurchase.
                    val adUsd = BigDecimal(adValue.valueMicros).divide(BigDecimal(1E6))
                    eventValue[AFInAppEventParameterName.CURRENCY] = adValue.currencyCode
                    eventValue[AFInAppEventParameterName.REVENUE] = adUsd.toString().toDouble()
                    AppsFlyerLib.getInstance()
                        .logEvent(
                            AppContextHolder.getContext(),
                            AFInAppEventType.PURCHASE,
                            eventValue,
                            AppsFlyerLogListener(0)
                        )
                } catch (th: Exception) {
                }
            }

            else -> {
                // Reached for any eventIndex other than 0 or 1; it repeats index 0 step for step.
                Log.e("VideoLogUtils", "ip value")
                // Ad content whose id matches this listener's content id, if any
                val content: ServerAdConfig.ServerAdContent? = AdState.adContents?.stream()
                    ?.filter(QueryFilter(ContentIdFilter(contentId), 6))
                    ?.findAny()?.orElse(null)
                EventTracker.reportAdEvent(
                    "Show",
                    content,
                    "",
                    adValue
                )
                // Events below readConfiguredTime skip the purchase but still reach the AppsFlyer
                // block further down.
                if (adValue.valueMicros >= VideoBaseActivity.readConfiguredTime()) {
                    val adValueUsdAmount = BigDecimal(adValue.valueMicros)
                        .divide(BigDecimal(1E6), 3, RoundingMode.HALF_UP)
                    if (adValueUsdAmount.compareTo(BigDecimal("0")) > 0) {
                        val revenueLogger = RevenueLogger(AppContextHolder.getContext(), null)
                        // As in the other branches, 2.500 reaches trackPurchase as 2.5.
                        val purchaseAmount = if (adValueUsdAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0)
                        else adValueUsdAmount.stripTrailingZeros()
                        val currency = Currency.getInstance(adValue.currencyCode)
                        // The purchase is skipped while the logger or its class is flagged as crashing
                        if (!CrashGuard.isObjectCrashing(revenueLogger)) {
                            try {
                                if (!CrashGuard.isObjectCrashing(revenueLogger)) {
                                    try {
                                        if (!CrashGuard.isObjectCrashing(RevenueLogger::class.java)) {
                                            try {
                                                revenueLogger.trackPurchase(purchaseAmount, currency, null, false, null)
                                            } catch (e: Throwable) {
                                                CrashGuard.handleThrowable(RevenueLogger::class.java, e)
                                            }
                                        }
                                    } catch (e: Throwable) {
                                        CrashGuard.handleThrowable(revenueLogger, e)
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(revenueLogger, e)
                            }
                        }
                    }
                }
                // Only the value 2 passed to AppsFlyerLogListener separates this block from the
                // other two branches.
                try {
                    val eventValue = HashMap<String, Any>()
                    val adUsd = BigDecimal(adValue.valueMicros).divide(BigDecimal(1E6))
                    eventValue[AFInAppEventParameterName.CURRENCY] = adValue.currencyCode
                    eventValue[AFInAppEventParameterName.REVENUE] = adUsd.toString().toDouble()
                    AppsFlyerLib.getInstance()
                        .logEvent(
                            AppContextHolder.getContext(),
                            AFInAppEventType.PURCHASE,
                            eventValue,
                            AppsFlyerLogListener(2)
                        )
                } catch (th: Exception) {
                }
            }
        }
    }

}
