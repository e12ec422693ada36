/*
 * The start screen's consent step: once the consent info is up to date, shows the consent form if
 * one is required; ConsentDismissListener then hands the result to VideoStartActivity. pvpppvvv
 * is the start screen.
 */
package io.bidmachine.media3.common

import ads.ConsentDismissListener
import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class cpcvvvcc_2(@JvmField val pvpppvvv: Activity) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(pvpppvvv, ConsentDismissListener(this))
    }
}
