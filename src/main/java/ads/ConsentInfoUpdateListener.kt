/*
 * The start screen's consent step (activity is the start screen): once the consent information
 * is up to date, the consent form is loaded and shown if one is required; its dismissal goes to
 * ConsentDismissListener.
 */
package ads

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentInfoUpdateListener(@JvmField val activity: Any?) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity as Activity, ConsentDismissListener(this))
    }
}
