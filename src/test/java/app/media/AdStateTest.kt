/*
 * Feeds raw JSON responses to GlobalConfigCallback and then AdConfigCallback, with a
 * VideoStartActivity that is built but never created, and asks AdController.canShowAd about the
 * two ids stored.
 */
package app.media

import ads.AdController
import app.video.AdConfigCallback
import app.video.GlobalConfigCallback
import com.ralvanix.video.view.VideoStartActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What the start's config callbacks store is what the screens and AdController read. */
@RunWith(RobolectricTestRunner::class)
class AdStateTest {

    /**
     * Wraps a payload in the nested object and array both callbacks read.
     */
    private fun envelope(payload: String) = """{"cufxllwaay":{"sblwiflr":[{"sduhchdz":$payload}]}}"""

    private fun entry(id: Long, status: String) =
        """{"mtilccp":$id,"fztzjbkto":"unit-$id","wqdprft":"interstitial","hjxhjf":5,"xmsxbeirgybc":5,"zlqlqhlkeai":"$status"}"""

    @Test
    fun theAdListAdControllerReadsIsTheOneAdConfigCallbackStored() {
        val start = Robolectric.buildActivity(VideoStartActivity::class.java).get()
        GlobalConfigCallback(start).onResponse(envelope(
            """{"eowqdtlpj":200,"kjnimylubrr":{"jjwpkuvaebpnv":"KP","dfznkqcbgztnj":5,"afrsxdlfn":10,"lrtcnyr":10,"fzlkqxnuafro":[]}}"""))
        AdConfigCallback(start).onResponse(envelope("""{"dzsenuyqnh":200,"dffbyjzvked":[${entry(7, "0")},${entry(8, "1")}]}"""))

        // Entries 7 and 8 differ only in status, "0" against "1", so that field alone makes
        // canShowAd answer differently.
        assertTrue(AdController.canShowAd(7))
        assertFalse(AdController.canShowAd(8))
    }
}
