/*
 * Checks the Binder call that CustomTabsServiceProxy.prefetchUrl makes. A fake service reads what
 * the proxy wrote and replies with no exception and 1, which the proxy must report as true.
 */
package customtabs

import android.net.Uri
import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CustomTabsServiceProxyTest {
    @Test
    fun prefetchWritesTokenCallbackAndUriThenReadsTheAnswer() {
        val seen = mutableListOf<Any?>()
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // This throws unless the proxy wrote the matching interface token first, so a
                // proxy that skips the token fails the test here.
                data.enforceInterface(ICustomTabsService.DESCRIPTOR)
                seen += code
                seen += data.readStrongBinder()
                // A nonzero int is a presence flag meaning a parcelled Uri follows, so a null Uri
                // would add nothing to seen.
                if (data.readInt() != 0) seen += Uri.CREATOR.createFromParcel(data)
                reply!!.writeNoException()
                reply.writeInt(1)
                return true
            }
        }
        val proxy = CustomTabsServiceProxy().apply { remote = service }
        assertTrue(proxy.prefetchUrl(null, Uri.parse("https://example.test/a")))
        // The list holds the transaction code the proxy sent, then a null binder because the
        // callback passed was null, then the Uri that was read back.
        assertEquals(listOf(7, null, Uri.parse("https://example.test/a")), seen)
    }
}
