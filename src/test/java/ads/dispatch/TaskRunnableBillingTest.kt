/*
 * Runs TaskRunnable over a BillingServiceBridge whose client class, client and query method are
 * test types found by reflection, and checks the one purchase-history query it makes.
 */
package ads.dispatch

import billing.BillingServiceBridge
import billing.skudetails.PurchaseRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskRunnableBillingTest {
    /**
     * Empty, so a proxy for it has no methods to route.
     */
    interface HistoryListener

    class Client {
        val queries = mutableListOf<Pair<Any?, Any?>>()
        fun queryPurchaseHistoryAsync(type: String, listener: Any?) {
            queries += type to listener
        }
    }

    @Test
    fun purchaseHistoryQueryPassesTheProductTypeAndAListenerProxy() {
        val client = Client()
        val bridge = BillingServiceBridge().apply {
            listenerClass = HistoryListener::class.java
            clientClass = Client::class.java
            this.client = client
            queryMethod = Client::class.java.getMethod("queryPurchaseHistoryAsync", String::class.java, Any::class.java)
        }
        TaskRunnable(3, bridge, PurchaseRequest.SUBS, Runnable {}).run()
        val (type, listener) = client.queries.single()
        // PurchaseRequest.SUBS reaches the client as the string "subs", and the listener
        // implements the interface set as listenerClass.
        assertEquals("subs", type)
        assertTrue(listener is HistoryListener)
    }
}
