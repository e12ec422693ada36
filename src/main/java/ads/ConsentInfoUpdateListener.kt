/*
 * The start screen's consent step (pvpppvvv is the start activity): once the consent information
 * is up to date, the consent form is loaded and shown if one is required; its dismissal goes to
 * ConsentDismissListener.
 */
package io.bidmachine.media3.common

import ads.ConsentDismissListener
import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class cpcvvvcc_2(@JvmField val pvpppvvv: Any?) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(pvpppvvv as Activity, ConsentDismissListener(this))
    }
}
