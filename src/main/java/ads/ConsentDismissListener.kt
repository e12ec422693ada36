/*
 * Forwards the consent form's dismissal, with any FormError, to
 * VideoStartActivity.handleConsentResult. The listener's activity is cast to VideoStartActivity,
 * and the cast throws if it is null or another type.
 */
package ads

import com.ralvanix.video.view.VideoStartActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

// 授权同意回调
class ConsentDismissListener(listener: ConsentInfoUpdateListener) : ConsentForm.OnConsentFormDismissedListener {
    private var consentListener: ConsentInfoUpdateListener? = null
    init {
        this.consentListener = listener
    }
    override fun onConsentFormDismissed(formError: FormError?) {
        VideoStartActivity.handleConsentResult(consentListener?.activity as VideoStartActivity, formError)
    }
}
