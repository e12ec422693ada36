/*
 * Packs four untyped values and an integer selector into one Runnable, so a call needing several
 * arguments can be handed to anything that accepts a plain Runnable. Each constructor decides
 * which slot each argument lands in, and some also fix the selector. run() switches on the
 * selector, casts the slots back to the types its branch expects and passes them, in that branch's
 * own order, to one static method. Slot names do not follow argument order: a branch may pass
 * third before second or fourth before third. Selectors 26 and 27 instead build a billing query
 * through reflection and a dynamic proxy listener, guarded by disabled flags and logging any
 * throwable.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.adview.a
import com.applovin.impl.c2
import com.applovin.impl.d2
import com.applovin.impl.e1
import com.applovin.impl.i
import com.applovin.impl.j
import com.applovin.impl.k0
import com.applovin.impl.m2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q1
import com.applovin.impl.q2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.impl.u2
import com.google.android.ump.FormError
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.Se
import com.inmobi.media.Te
import com.inmobi.media.Y6
import com.inmobi.media.f7
import com.inmobi.media.h
import com.inmobi.media.s8
import com.inmobi.media.z5
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.bt
import com.ironsource.ts
import com.ironsource.vs
import com.kwai.network.alliance.e0
import com.smartdigimkt.k6.c
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`

import safeguard.ReflectionUtils
import billing.BillingServiceBridge
import billing.ProductDetailsBridge
import billing.skudetails.PurchaseRequest
import billing.skudetails.ViewFinder
import billing.InvocationHandlerImpl

import io.bidmachine.iab.mraid.MraidPlacementType
import io.bidmachine.media3.exoplayer.source.MediaLoadData
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener

import java.io.File
import java.lang.reflect.Proxy

import org.json.JSONObject

/**
 * Runnable that forwards its four stored values to one of several SDK callbacks, chosen by [kind].
 */
class DispatchTask : Runnable {
    /**
     * Picks the branch in run(); 0 to 28 each have their own branch, and every other value,
     * negative ones included, runs the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * The slots are set once by a constructor and never reassigned; they are Any? so one class can
     * carry any branch's arguments, and a slot of the wrong type makes that branch's cast throw.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val third: Any?

    constructor(first: e1?, second: a?, fourth: Activity?, third: String?) {
        // Fixes the selector at 7, whose branch passes first, second, fourth, third, so the
        // parameter names here already match the slots branch 7 reads.
        kind = 7
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Keeps no state between calls, so running the same instance twice repeats the forwarded call
     * with the same values.
     */
    override fun run()
    {
        // Branches only unpack and forward; the nullable casts let a null slot pass through as
        // null, leaving null handling to the called method.
        when (kind) {
            0 -> {
                // InMobiSdk.a receives first as Context, second as listener, third as key string
                // and fourth as JSON config.
                val initKey = third as String?
                val config = fourth as JSONObject?
                InMobiSdk.a(first as Context?, second as SdkInitializationListener?, initKey, config)
            }
            1 -> {
                val te = third as Te?
                val z5Value = fourth as z5?
                Se.b(first as h?, second as AdConfig?, te, z5Value)
            }
            2 -> {
                // second is passed ahead of first, so the f7 value sits in second and the Context
                // in first.
                val text = third as String?
                val y6Value = fourth as Y6?
                f7.a(second as f7?, first as Context?, text, y6Value)
            }
            3 -> {
                // third is passed first and second last, after the JSON in fourth; the kind-3
                // constructor fills the slots to match.
                val json = fourth as JSONObject?
                val text = second as String?
                s8.a(third as String?, first as s8?, json, text)
            }
            4 -> {
                // second is forwarded uncast as Any?, so any value is accepted in that slot.
                val text = third as String?
                val otherText = fourth as String?
                c.callWithValue(first as c?, second, text, otherText)
            }
            5 -> {
                // Same layout as kind 4, except second must be a WebView or null.
                val text = third as String?
                val otherText = fourth as String?
                c.callWithWebView(first as c?, second as WebView?, text, otherText)
            }
            6 -> {
                // d2.handleJson receives first, third, second, fourth: third comes before second.
                val c2Value = second as c2?
                val json = fourth as JSONObject?
                d2.handleJson(first as d2?, third as String?, c2Value, json)
            }
            7 -> {
                val activity = fourth as Activity?
                val text = third as String?
                e1.showInActivity(first as e1?, second as a?, activity, text)
            }
            8 -> {
                val text = third as String?
                val otherText = fourth as String?
                j.handle(first as j?, second as j.b?, text, otherText)
            }
            9 -> {
                // The ViewGroup in second is passed last, after the Activity in third and the
                // observer in fourth.
                val activity = third as Activity?
                val observer = fourth as AppLovinFullscreenAdViewObserver?
                m2.showInContainer(first as m2?, activity, observer, second as ViewGroup?)
            }
            10 -> {
                // second and third lead, and the Context in first follows them.
                val context = first as Context?
                val iValue = fourth as i?
                MaxFullscreenAdImpl.runInActivity(second as MaxFullscreenAdImpl?, third as Activity?, context, iValue)
            }
            11 -> {
                // Order is first, third, second, fourth, so the two strings swap places.
                val text = second as String?
                val activity = fourth as Activity?
                MaxFullscreenAdImpl.showAd(first as MaxFullscreenAdImpl?, third as String?, text, activity)
            }
            // Order is third, fourth, first, second; no other branch starts with third followed by
            // fourth.
            12 -> com.applovin.impl.privacy.cmp.a.onFormResult(
                third as k0?,
                fourth as com.applovin.impl.privacy.cmp.a.a_2?,
                first as com.applovin.impl.privacy.cmp.a?,
                second as FormError?
            )
            // Order is first, third, second, fourth; the throwable in fourth is passed as is, null
            // included.
            13 -> {
                val text = second as String?
                val throwable = fourth as Throwable?
                q1.logError(first as q1?, third as String?, text, throwable)
            }
            14 -> {
                val adView = third as AppLovinAdView?
                val errorCode = fourth as AppLovinAdViewDisplayErrorCode?
                q2.notifyAdFailedToDisplay(first as AppLovinAdViewEventListener?, second as AppLovinAd?, adView, errorCode)
            }
            15 -> {
                // Generic arguments are erased at runtime, so this cast only checks that second is
                // a Map; its entry types are not checked.
                @Suppress("UNCHECKED_CAST")
                val parameters = second as Map<String, Nothing>?
                @Suppress("UNCHECKED_CAST")
                val extraParameters = fourth as Map<String, Nothing>?
                EventServiceImpl.trackEvent(first as EventServiceImpl?, third as String?, parameters, extraParameters)
            }
            16 -> {
                // Two nested types of com.applovin.impl.sdk.c travel in third and fourth, with a c
                // value in first and a File in second.
                val cValue = third as com.applovin.impl.sdk.c.c_2?
                val aValue = fourth as com.applovin.impl.sdk.c.a?
                com.applovin.impl.sdk.c.handleFile(first as com.applovin.impl.sdk.c?, second as File?, cValue, aValue)
            }
            17 -> {
                // The String in third is passed first, followed by first, second and fourth.
                val imageView = second as ImageView?
                val uri = fourth as Uri?
                ImageViewUtils.setImageUri(third as String?, first as k?, imageView, uri)
            }
            18 -> {
                // second leads and first follows; a Context travels in both first and fourth, and
                // the two need not be the same object.
                val vsValue = third as vs?
                val context = fourth as Context?
                bt.init(second as ts?, first as Context?, vsValue, context)
            }
            19 -> {
                val text = third as String?
                val callback = fourth as e0.b?
                com.kwai.network.a.f7.requestWithText(first as com.kwai.network.a.f7?, second as e0.c?, text, callback)
            }
            20 -> {
                // third leads, and the ByteArray in second is passed third.
                val bytes = second as ByteArray?
                val callback = fourth as e0.b?
                com.kwai.network.a.f7.a(third as String?, first as e0.c?, bytes, callback)
            }
            21 -> {
                val text = third as String?
                @Suppress("UNCHECKED_CAST")
                val lazyValue = fourth as Lazy<Nothing>?
                VungleInitializer.init(second as VungleInitializer?, first as Context?, text, lazyValue)
            }
            22 -> {
                // The backquotes are needed because the class name contains dollar signs; slots
                // are passed in order, File first.
                val request = third as DownloadRequest?
                val loader = fourth as BaseAdLoader?
                `BaseAdLoader$assetDownloadListener$1`.onSuccess(
                    first as File?,
                    second as `BaseAdLoader$assetDownloadListener$1`?,
                    request,
                    loader
                )
            }
            23 -> {
                // Unlike kind 22, the listener is in third and the loader in second, so the two
                // branches do not share a layout.
                val listener = third as `BaseAdLoader$assetDownloadListener$1`?
                val error = fourth as AssetDownloadListener.DownloadError?
                `BaseAdLoader$assetDownloadListener$1`.onError(
                    first as DownloadRequest?,
                    second as BaseAdLoader?,
                    listener,
                    error
                )
            }
            24 -> {
                val text = third as String?
                val otherText = fourth as String?
                com.chartboost.sdk.impl.c.a(first as Ad?, second as com.chartboost.sdk.impl.c?, text, otherText)
            }
            25 -> {
                // Order is first, third, second, fourth, so the two strings trade places.
                val text = second as String?
                val callback = fourth as StartCallback?
                u2.a(first as u2?, third as String?, text, callback)
            }
            26 -> {
                // When the bridge class is flagged disabled, the whole branch is skipped and
                // nothing here starts the query or touches the completion handler.
                if (!ReflectionUtils.isDisabled(BillingServiceBridge::class.java)) {
                    // Every failure below, casts included, ends in the outer catch, which logs
                    // against the bridge class.
                    try {
                        val wrapper = first as BillingServiceBridge
                        val completionHandler = second as Runnable
                        val skuType = third as PurchaseRequest
                        // Any List passes this cast, but the ArrayList cast below throws for other
                        // list types, and the outer catch logs it.
                        val skuIds = fourth as List<*>
                        // The proxy implements the bridge's listener interface in that interface's
                        // class loader; its calls go to InvocationHandlerImpl, built with the
                        // bridge and the completion handler.
                        val listener = Proxy.newProxyInstance(
                            wrapper.listenerClass.classLoader,
                            arrayOf<Class<*>>(wrapper.listenerClass),
                            InvocationHandlerImpl(wrapper, completionHandler)
                        )
                        @Suppress("UNCHECKED_CAST")
                        val params = wrapper.paramsFactory.querySkuDetails(skuType, skuIds as ArrayList<String>)
                        val billingClientClass = wrapper.billingClientClass
                        val queryMethod = wrapper.querySkuDetailsMethod
                        // A second disabled check, this time on the instance; when set,
                        // billingClient stays null and is still passed to invokeMethod.
                        val crashing = ReflectionUtils.isDisabled(wrapper)
                        var billingClient: Any? = null
                        // The billing client is only read while the wrapper is not flagged as crashing.
                        if (!crashing) {
                            try {
                                // A throwing getter is logged against the instance and leaves
                                // billingClient null instead of ending the query.
                                billingClient = wrapper.billingClient
                            } catch (e: Throwable) {
                                ReflectionUtils.logError(wrapper, e)
                            }
                        }
                        // Receives the query method, the client class, the possibly null client,
                        // the params and the proxy listener.
                        ViewFinder.invokeMethod(queryMethod, billingClientClass, billingClient, params, listener)
                    } catch (e: Throwable) {
                        ReflectionUtils.logError(BillingServiceBridge::class.java, e)
                    }
                }
            }
            27 -> {
                // Same flow as kind 26, except the handler gets the completion Runnable inside a
                // one-element array and the query is skipped when buildQueryParams returns null.
                if (!ReflectionUtils.isDisabled(ProductDetailsBridge::class.java)) {
                    try {
                        val wrapper = first as ProductDetailsBridge
                        val completionHandler = second as Runnable
                        val productType = third as PurchaseRequest
                        val productIds = fourth as List<*>
                        val listener = Proxy.newProxyInstance(
                            wrapper.listenerClass.classLoader,
                            arrayOf<Class<*>>(wrapper.listenerClass),
                            InvocationHandlerImpl(wrapper, arrayOf<Any?>(completionHandler))
                        )
                        @Suppress("UNCHECKED_CAST")
                        val params = wrapper.buildQueryParams(productType, productIds as ArrayList<String>)
                        // With null params the branch ends without invoking the query, so the
                        // proxy receives no calls from it.
                        if (params != null) {
                            val billingClientClass = wrapper.billingClientClass
                            val queryMethod = wrapper.queryProductDetailsMethod
                            val crashing = ReflectionUtils.isDisabled(wrapper)
                            var billingClient: Any? = null
                            // The billing client is only read while the wrapper is not flagged as crashing.
                            if (!crashing) {
                                try {
                                    billingClient = wrapper.billingClient
                                } catch (e: Throwable) {
                                    ReflectionUtils.logError(wrapper, e)
                                }
                            }
                            ViewFinder.invokeMethod(queryMethod, billingClientClass, billingClient, params, listener)
                        }
                    } catch (e: Throwable) {
                        ReflectionUtils.logError(ProductDetailsBridge::class.java, e)
                    }
                }
            }
            28 -> {
                // Order is first to fourth: dispatcher, listener, period id, then load data.
                val periodId = third as MediaSource.MediaPeriodId?
                val loadData = fourth as MediaLoadData?
                MediaSourceEventListener.EventDispatcher.upstreamDiscarded(
                    first as MediaSourceEventListener.EventDispatcher?,
                    second as MediaSourceEventListener?,
                    periodId,
                    loadData
                )
            }
            else -> {
                // Reached for every kind outside 0 to 28; slots go in order first, second, third,
                // fourth.
                val text = third as String?
                val otherText = fourth as String?
                io.bidmachine.rendering.internal.adform.html.a.load(
                    first as io.bidmachine.rendering.internal.adform.html.a?,
                    second as MraidPlacementType?,
                    text,
                    otherText
                )
            }
        }
    }

    /**
     * Fixes the selector at 10; parameter names equal slot names, so branch 10 reads the Activity
     * from third and the Context from first.
     */
    constructor(second: MaxFullscreenAdImpl?, third: Activity?, first: Context?, fourth: i?) {
        kind = 10
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    /**
     * Stores the Context from the second position into first, where branches 0, 2, 10, 18 and 21
     * read a Context; Kotlin prefers this overload over the all-Any one when that argument's
     * static type is Context.
     */
    constructor(second: Any?, context: Context?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = context
        this.third = third
        this.fourth = fourth
    }

    /**
     * Each argument lands in the slot of the same name, and only the selector decides how run()
     * reads them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * A String in the second position goes to third, where most branches read their text; this
     * overload wins when that argument is statically a String.
     */
    constructor(first: Any?, text: String?, second: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = text
        this.second = second
        this.fourth = fourth
    }

    /**
     * Fixes the selector at 3; branch 3 also passes third first, so the leading string keeps its
     * position.
     */
    constructor(third: String?, first: s8?, fourth: JSONObject?, second: String?) {
        kind = 3
        this.third = third
        this.first = first
        this.fourth = fourth
        this.second = second
    }

    /**
     * A leading String goes to third, leaving first for the next argument; as with the other
     * Int-taking overloads, nothing checks that the values fit the selected branch.
     */
    constructor(text: String?, first: Any?, second: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.third = text
        this.first = first
        this.second = second
        this.fourth = fourth
    }
}
