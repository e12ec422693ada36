/*
 * Checks, under Robolectric with a plain Application, that NetIdcStore with nothing stored falls
 * back to built-in values. The api entry gets the default API and CDN hosts, the white entry lists
 * only GLOBAL, and the current-host map is empty.
 */
package com.kwai.network.alliance

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NetIdcStoreTest {
    @Test
    fun emptyStoreFallsBackToBuiltInHosts() {
        val config = NetIdcStore.readIdcConfig()
        assertEquals(NetIdcStore.DEFAULT_API_HOSTS, config["api"]!!.hosts)
        assertEquals(NetIdcStore.DEFAULT_CDN_HOSTS, config["api"]!!.cdns)
        assertEquals(listOf("GLOBAL"), config["white"]!!.countries)
        assertEquals(emptyMap<String, String>(), NetIdcStore.readCurrentUsingHost())
    }
}
