/*
 * Provides an open base activity from which subclasses show full-screen and native ads and a few
 * simple dialogs. Each ad method takes a cached ad from AdRegistry and checks
 * AdController.canShowAd for the given id. It then attaches a callback that carries the caller's
 * AdDismissListener and shows the ad only while the activity is resumed. Every early exit reports
 * through onFinish or onSkip, so the caller's flow always has a signal to continue on. The
 * isVisible flag gates every show call, and each dialog is kept in one field so its dismiss method
 * and onDestroy can close it.
 */
package com.ralvanix.video.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import ads.TpInterstitialShowListener
import callbacks.AdDismissListener
import callbacks.StringCallback
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.model.VideoConfigModel
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import ads.AdController
import ads.ContentIdFilter
import ads.AdRegistry
import ads.NativeAdPreloader
import appcontext.AppContextHolder
import filters.QueryFilter
import app.audio.ListFilter
import requests.PreloadRequest
import app.media.AdState
import tracking.AdEventTracker
import app.video.DialogConfirmClickListener
import app.video.AdRevenueListener
import app.video.AppOpenAdShowCallback
import app.video.EventTracker
import app.video.InterstitialAdListener
import app.video.DialogCloseClickListener
import billing.skudetails.ViewFinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every show method needs a live instance because ads are shown with this activity and dialogs use
 * it as their context.
 */
open class VideoBaseActivity : AppCompatActivity() {

    /**
     * Each field holds the newest dialog its show method built; calling that show method again
     * replaces the reference, so the dismiss method and onDestroy only reach the latest one.
     */
    private var loadingDialog: Dialog? = null
    private var deleteDialog: Dialog? = null
    private var renameDialog: Dialog? = null
    private var userDialog: Dialog? = null

    /**
     * True between onResume and onPause; it starts true, so a show call made before the first
     * onResume is not skipped.
     */
    private var isVisible = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Which bar setting the code turned off here cannot be read from it; the bar is set up with
        // the library's defaults.
        ImmersionBar.with(this).init()
    }

    override fun onDestroy() {
        // Closes any dialog still showing so no window stays attached to a destroyed activity;
        // fields never filled by a show method stay null and are skipped.
        super.onDestroy()
        loadingDialog?.let {
            if (it.isShowing) {
                loadingDialog?.dismiss()
            }
        }

        deleteDialog?.let {
            if (it.isShowing) {
                deleteDialog?.dismiss()
            }
        }

        renameDialog?.let {
            if (it.isShowing) {
                renameDialog?.dismiss()
            }
        }

        userDialog?.let {
            if (it.isShowing) {
                userDialog?.dismiss()
            }
        }


    }

    override fun onPause() {
        super.onPause()
        // While this is false, ad show calls report onSkip instead of showing.
        isVisible = false
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }


    /**
     * Chooses between two ad sources: the tp ad, when the config entry picked by ListFilter(5)
     * holds the string "true" and today's count has reached the limit; otherwise the ad from
     * getInsertAd. markShowing reaches AdState.insertAdShowing only when the second ad is actually
     * shown.
     */
    fun showInterstitialAd(adId: Long?, markShowing: Boolean, dismissListener: AdDismissListener?) {

        val tpFlagEntry = AdState.videoConfig?.fzlkqxnuafro?.stream()
            ?.filter(ListFilter(5))?.findAny()?.orElse(null)
        if (tpFlagEntry?.dvlvveixmfgjb == "true") {
            val sharedPreferences =
                AppContextHolder.getContext().getSharedPreferences("v_tp_a_d_s_name", Context.MODE_PRIVATE)
            // The count is stored under today's date as its key, so on a new day getInt finds no
            // key and returns the default 0.
            val todayShows = sharedPreferences.getInt(
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis())),
                0
            )
            // A missing limit entry gives 0, so 0 >= 0 sends every call down the tp path whenever
            // the flag entry is "true"; a value that is not a whole number makes toInt throw
            // NumberFormatException.
            val limit = AdState.videoConfig?.fzlkqxnuafro?.stream()
                ?.filter(ListFilter(6))?.findAny()?.orElse(null)
                ?.dvlvveixmfgjb?.toInt() ?: 0
            // Both outcomes of this branch return, so the second ad source is never consulted in
            // the same call.
            if (todayShows >= limit) {
                val tpInsertAd = AdRegistry.getInsertTpAd(true)?.tpInsertAd

                // No cached tp ad: the showing flag is cleared and the caller continues through
                // onFinish.
                if (tpInsertAd == null) {
                    AdState.insertAdShowing = false
                    dismissListener?.onFinish()
                    return
                } else {
                    // Same check as the other source: a refused id leaves the cached ad in the
                    // registry.
                    if (!AdController.canShowAd(adId)) {
                        AdState.insertAdShowing = false
                        dismissListener?.onFinish()
                        return
                    }
                    tpInsertAd.setAdListener(
                        TpInterstitialShowListener(
                            25,
                            adId,
                            tpInsertAd,
                            dismissListener
                        )
                    )
                    if (tpInsertAd.isAdReady()) {
                        // While the activity is paused the ad stays cached and the caller gets
                        // onSkip.
                        if (isVisible) {
                            tpInsertAd.show(this)
                        } else {
                            dismissListener?.onSkip()
                        }
                    } else {
                        // An ad that is not ready is removed from the registry model, with its
                        // time reset to 0, and the caller gets onSkip.
                        AdRegistry.insertTpAdModel.also {
                            it.tpInsertAd = null
                            it.tpInsertAdTime = 0
                        }
                        dismissListener?.onSkip()
                    }
                    return
                }
            }
        }
        // Reached when the tp flag is not "true" or today's count is still below the limit.
        val interstitialAd = AdRegistry.getInsertAd(true)?.insertAd

        if (interstitialAd == null) {
            AdState.insertAdShowing = false
            dismissListener?.onFinish()
            return
        }

        // Checked after the null test and before anything is cleared, so a refused id leaves the
        // cached ad in the registry.
        if (!AdController.canShowAd(adId)) {
            AdState.insertAdShowing = false
            dismissListener?.onFinish()
            return
        }

        // Attached before show so it receives the full-screen events of this showing.
        interstitialAd.setFullScreenContentCallback(
            InterstitialAdListener(
                adId,
                interstitialAd,
                this,
                dismissListener
            )
        )

        // When the activity is paused the ad stays cached, insertAdShowing keeps its value and the
        // caller gets onSkip.
        if (isVisible) {
            interstitialAd.show(this)
            AdState.insertAdShowing = markShowing
        } else {
            dismissListener?.onSkip()
        }

    }


    /**
     * Renders the cached native ad into adFrameLayout and then consumes it: the registry model is
     * cleared, the show is recorded and reported, and a new preload starts. When there is no ad or
     * canShowAd refuses, the frame is hidden and onSkip is called; otherwise onFinish comes last.
     * A null adFrameLayout still consumes the ad without displaying it.
     */
    fun showNativeAd(
        adId: Long?,
        adFrameLayout: FrameLayout?,
        useDefaultLayout: Boolean,
        dismissListener: AdDismissListener,
    ) {
        val nativeAd = AdRegistry.getNativeAd(true)?.nativeAd

        if (nativeAd == null) {
            adFrameLayout?.visibility = View.GONE
            dismissListener.onSkip()
            return
        }
        if (!AdController.canShowAd(adId)) {
            adFrameLayout?.visibility = View.GONE
            dismissListener.onSkip()
            return
        }

        adFrameLayout?.visibility = View.VISIBLE
        // The other layout also registers iconView and has an extra ad_content_lat container.
        if (useDefaultLayout) {
            val root = layoutInflater.inflate(R.layout.video_lat_ad_view, null, false)
            val adAppIcon: ImageView = findRequiredView(root, R.id.ad_app_icon)
            val adBody: MaterialTextView = findRequiredView(root, R.id.ad_body)
            val adCallToAction: AppCompatButton = findRequiredView(root, R.id.ad_call_to_action)
            val adHeadline: TextView = findRequiredView(root, R.id.ad_headline)
            val adLat: LinearLayout = findRequiredView(root, R.id.ad_lat)
            val adMedia: MediaView = findRequiredView(root, R.id.ad_media)
            // Called only for its check: a layout lacking ad_media_lat throws here.
            findRequiredView<RelativeLayout>(root, R.id.ad_media_lat)
            // The layout's root must itself be a NativeAdView, or this cast throws
            // ClassCastException.
            val adView = root as NativeAdView
            adView.mediaView = adMedia
            adView.headlineView = adHeadline
            adView.bodyView = adBody
            adView.callToActionView = adCallToAction

            adHeadline.text = nativeAd.headline
            nativeAd.mediaContent?.let {
                adMedia.setMediaContent(it)
            }
            // A missing body or call-to-action uses INVISIBLE and keeps its space, while a missing
            // icon uses GONE and frees it.
            if (nativeAd.body == null) {
                adBody.visibility = View.INVISIBLE
            } else {
                adBody.visibility = View.VISIBLE
                adBody.text = nativeAd.body
            }

            if (nativeAd.icon == null) {
                adAppIcon.visibility = View.GONE
            } else {
                adAppIcon.setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adAppIcon.visibility = View.VISIBLE
            }
            if (nativeAd.callToAction == null) {
                adCallToAction.visibility = View.INVISIBLE
            } else {
                adCallToAction.visibility = View.VISIBLE
                adCallToAction.text = nativeAd.callToAction
            }

            // One specific adId gets bg_ad2; every other id, null included, gets bg_ad.
            if (adId == 1894306765565202432L) {
                adLat.setBackgroundResource(R.mipmap.bg_ad2)
            } else {
                adLat.setBackgroundResource(R.mipmap.bg_ad)
            }
            // Called after the asset views are registered and filled, so the ad is bound to views
            // that already hold its content.
            adView.setNativeAd(nativeAd)

            // Old content is removed first so the frame holds exactly one ad view.
            adFrameLayout?.removeAllViews()
            adFrameLayout?.addView(adView)
        } else {
            val root = layoutInflater.inflate(R.layout.video_lat_ad_view2, null, false)
            val adAppIcon: ImageView = findRequiredView(root, R.id.ad_app_icon)
            val adBody: TextView = findRequiredView(root, R.id.ad_body)
            val adCallToAction: AppCompatButton = findRequiredView(root, R.id.ad_call_to_action)
            findRequiredView<LinearLayout>(root, R.id.ad_content_lat)
            val adHeadline: MaterialTextView = findRequiredView(root, R.id.ad_headline)
            val adMedia: MediaView = findRequiredView(root, R.id.ad_media)
            findRequiredView<RelativeLayout>(root, R.id.ad_media_lat)
            val adView = root as NativeAdView
            adView.mediaView = adMedia
            adView.headlineView = adHeadline
            adView.bodyView = adBody
            adView.callToActionView = adCallToAction
            adView.iconView = adAppIcon

            adHeadline.text = nativeAd.headline
            nativeAd.mediaContent?.let {
                adMedia.setMediaContent(it)
            }
            if (nativeAd.body == null) {
                adBody.visibility = View.INVISIBLE
            } else {
                adBody.visibility = View.VISIBLE
                adBody.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                adCallToAction.visibility = View.INVISIBLE
            } else {
                adCallToAction.visibility = View.VISIBLE
                adCallToAction.text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                adAppIcon.visibility = View.GONE
            } else {
                adAppIcon.setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adAppIcon.visibility = View.VISIBLE
            }
            adView.setNativeAd(nativeAd)

            adFrameLayout?.removeAllViews()
            adFrameLayout?.addView(adView)
        }

        // Only this adId sets nativeListAdFlag; other ids leave it as it was.
        if (adId == 1894294234123735040L) {
            AdState.nativeListAdFlag = 1
        }
        AdState.nativeAdPending = false

        // Preload the next native ad
        NativeAdPreloader.latestPreloadAdRequest = PreloadRequest(7)
        NativeAdPreloader.latestId = adId
        // Clearing the model here keeps the ad just shown from being handed out a second time.
        AdRegistry.nativeAdModel.apply {
            this.nativeAd = null
            this.nativeTime = 0
        }
        AdEventTracker.recordShow(adId)
        // Picks the server content entry matched through QueryFilter; when nothing matches, data
        // is null and is still passed to the report.
        val data: ServerAdConfig.ServerAdContent? = AdState.adContents?.stream()
            ?.filter(QueryFilter(ContentIdFilter(adId), 6))
            ?.findAny()
            ?.orElse(null)

        EventTracker.reportAdEvent("Show", data, "", null)

        nativeAd.setOnPaidEventListener(AdRevenueListener(adId, this, 0))
        // Preloading starts only after the model was cleared, and onFinish comes after all
        // bookkeeping so the caller resumes with the state already updated.
        NativeAdPreloader.preloadNativeAd()
        dismissListener.onFinish()
    }

    /**
     * 查找必需的子View，找不到时抛出异常
     */
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        // The unchecked cast takes the type from the caller's variable, so a view of the wrong
        // class throws ClassCastException at the call site, not here.
        val view: View? = ViewFinder.findChildViewById(id, root)
        @Suppress("UNCHECKED_CAST")
        return (view ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )) as T
    }


    /**
     * Unlike showNativeAd, every refusal here (no model, no ad, canShowAd false) reports onFinish;
     * only a paused activity reports onSkip. No AdState flag is changed.
     */
    fun showAppOpenAd(adId: Long?, dismissListener: AdDismissListener) {
        // The return inside let leaves the whole method after notifying the caller, so
        // appOpenAdModel is non-null below.
        val appOpenAdModel = AdRegistry.getOpenAd() ?: let {
            dismissListener.onFinish()
            return
        }
        val appOpenAd = appOpenAdModel.openAd ?: let {
            dismissListener.onFinish()
            return
        }

        if (!AdController.canShowAd(adId)) {
            dismissListener.onFinish()
            return
        }

        appOpenAd.setFullScreenContentCallback(
            AppOpenAdShowCallback(
                adId,
                appOpenAd,
                this,
                dismissListener
            )
        )

        if (isVisible) {
            appOpenAd.show(this)
        } else {
            dismissListener.onSkip()
        }
    }


    fun dismissLoadingDialog() {
        if (!isDestroyed || !isFinishing) {
            // Does nothing when the dialog was never built or is already hidden.
            if (loadingDialog!=null&&loadingDialog!!.isShowing){
                loadingDialog?.dismiss()
            }
        }
    }

    fun showLoadingDialog() {
        // A new dialog is built on every call; with cancel and outside touch disabled it stays
        // until dismissLoadingDialog or onDestroy closes it.
        loadingDialog = Dialog(this).apply {
            setContentView(R.layout.video_lat_loading)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        if (!isDestroyed && !isFinishing) {
            loadingDialog?.show()
        }
    }

    fun dismissUserDialog() {
        if (userDialog != null && userDialog!!.isShowing) {
            userDialog?.dismiss()
        }
    }

    fun dismissDeleteDialog() {
        if (!isDestroyed || !isFinishing) {
            if (deleteDialog != null && deleteDialog!!.isShowing) {
                deleteDialog?.dismiss()
            }
        }
    }

    fun showDeleteDialog(clickCallback: StringCallback) {
        deleteDialog = Dialog(this).apply {
            setContentView(R.layout.video_lat_dialog_delete)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        // findViewById returns null if the layout lacks an id, and the safe calls then skip that
        // button's listener.
        val cancel = deleteDialog?.findViewById<Button>(R.id.cancel)
        val sure = deleteDialog?.findViewById<Button>(R.id.sure)

        // Both buttons receive the caller's callback with the argument 1, but through different
        // listener classes.
        cancel?.setOnClickListener(DialogCloseClickListener(this, clickCallback, 1))
        sure?.setOnClickListener(DialogConfirmClickListener(this, clickCallback, 1))

        if (!isDestroyed && !isFinishing) {
            deleteDialog?.show()
        }
    }



    fun dismissRenameDialog() {
        if (!isDestroyed || !isFinishing) {
            if (renameDialog != null && renameDialog!!.isShowing) {
                renameDialog?.dismiss()
            }
        }
    }

    fun showRenameDialog(clickCallback: StringCallback) {
        renameDialog = Dialog(this).apply {
            setContentView(R.layout.video_lat_dialog_rename)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val delete = renameDialog?.findViewById<ImageView>(R.id.delete)
        val save = renameDialog?.findViewById<Button>(R.id.save)
        // The field is read from the id reanme_edit and handed to the save listener together with
        // the callback.
        val nameText = renameDialog?.findViewById<EditText>(R.id.reanme_edit)

        // The delete icon uses DialogCloseClickListener with 0, where the delete dialog's cancel
        // button passes 1.
        delete?.setOnClickListener(DialogCloseClickListener(this, clickCallback, 0))
        save?.setOnClickListener(RenameSaveClickListener(this, clickCallback, nameText))

        if (!isDestroyed && !isFinishing) {
            renameDialog?.show()
        }
    }


    companion object {
        private val TAG = "video_" + VideoBaseActivity::class.java.simpleName
        /**
         * Equal to the HTTP OK status code.
         */
        const val SERVER_SUCCESS_CODE = 200

        /** The device report under the name the skits screens call it by. */
        fun track(reportName: String?, extra: String?) = EventTracker.reportDeviceInfo(reportName, extra)

        /**
         * 读取配置的时间
         */
        fun readConfiguredTime(): Long {
            // Reads the config entry picked by ListFilter(16) and parses its value as a Long, for
            // example "30" gives 30. A missing config, entry or value gives 0, and a non-numeric
            // value makes toLong throw NumberFormatException. Being in the companion, it needs no
            // activity instance.
            val configParams = AdState.videoConfig?.fzlkqxnuafro
            val timeConfig: VideoConfigModel.VideoConfigModelParams? = configParams
                ?.stream()
                ?.filter(ListFilter(16))
                ?.findAny()
                ?.orElse(null)
            return timeConfig?.dvlvveixmfgjb?.toLong() ?: 0
        }

    }


    fun showUserDialog(userCallback: StringCallback) {
        // With cancel and outside touch disabled, this dialog stays until code dismisses it or
        // onDestroy runs.
        userDialog = Dialog(this).apply {
            setContentView(R.layout.video_lat_dialog_user)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        val sure: Button? = userDialog?.findViewById(R.id.sure)

        // The sure button uses DialogConfirmClickListener with 0, while the delete dialog's sure
        // button passes 1.
        sure?.setOnClickListener(DialogConfirmClickListener(this, userCallback, 0))

        if (!isDestroyed && !isFinishing) {
            userDialog?.show()
        }
    }



}
