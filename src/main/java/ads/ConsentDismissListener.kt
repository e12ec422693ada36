/*
 * Forwards the consent form's dismissal, with any FormError, to
 * VideoStartActivity.handleConsentResult. The listener's pvpppvvv is cast to VideoStartActivity,
 * and the cast throws if it is null or another type.
 */
package ads

import com.ralvanix.video.view.VideoStartActivity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import io.bidmachine.media3.common.cpcvvvcc_2

// 授权同意回调
class ConsentDismissListener(listener: cpcvvvcc_2) : ConsentForm.OnConsentFormDismissedListener {
    private var consentListener: cpcvvvcc_2? = null
    init {
        this.consentListener = listener
    }
    override fun onConsentFormDismissed(formError: FormError?) {
        VideoStartActivity.handleConsentResult(consentListener?.pvpppvvv as VideoStartActivity, formError)
    }
}
