/*
 * The app's "start an activity for a result" contract (not a fragment-library class): the intent
 * is launched as given and the result comes back as an ActivityResult. kind 3: the wallpaper
 * result screen's image pick.
 */
package results

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class StartForResultContract(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
