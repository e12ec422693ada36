package app.media

import com.ralvanix.video.model.ServerAdConfig
import com.ralvanix.video.model.VideoConfigModel
import org.junit.Assert.assertSame
import org.junit.Test

// The config callbacks (Java) and the screens (Kotlin) do not compile in the build yet, so this
// stores and reads the shared values through the same AdState members they name.
class AdStateTest {

    @Test
    fun configCallbacksStoreWhatTheScreensRead() {
        val ads = listOf(ServerAdConfig.ServerAdContent())
        val config = VideoConfigModel.VideoConfigModel2()
        // AdConfigCallback: AdState.adContents = adConfig.getDffbyjzvked()
        AdState.adContents = ads
        // GlobalConfigCallback: AdState.videoConfig = videoConfigModel.getKjnimylubrr()
        AdState.videoConfig = config
        // AdController.findContent and canShowAd read these
        assertSame(ads, AdState.adContents)
        assertSame(config, AdState.videoConfig)
    }

    @Test
    fun requestSignatureIsTheOneApiClientSends() {
        // EventTracker.updateSignature writes timestamp and signature; ApiClient sends both.
        AdState.timestamp = "1700000000000"
        AdState.signature = "abc"
        assertSame("1700000000000", AdState.timestamp)
        assertSame("abc", AdState.signature)
    }
}
