/*
 * Checks that DispatchTask builds SKU query params through reflected builder methods and passes
 * them, with a listener proxy, to the client's query method. ParamsBuilder has the shape
 * SkuDetailsQuery calls, a static newBuilder, chained setters and build, and Client records each
 * call so the test can read the single query back.
 */
package app.dispatch

import billing.BillingServiceBridge
import billing.skudetails.PurchaseRequest
import billing.skudetails.SkuDetailsQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DispatchTaskBillingTest {
    interface SkuListener

    class Params(val type: String?, val skus: List<*>?)

    class ParamsBuilder {
        var type: String? = null
        var skus: List<*>? = null
        fun setType(t: String) = apply { type = t }
        fun setSkusList(s: List<*>) = apply { skus = s }
        fun build() = Params(type, skus)

        companion object {
            // @JvmStatic puts newBuilder on ParamsBuilder's own class, so getMethod("newBuilder")
            // finds a static method rather than one on the companion.
            @JvmStatic
            fun newBuilder() = ParamsBuilder()
        }
    }

    class Client {
        val queries = mutableListOf<Pair<Any?, Any?>>()
        fun querySkuDetailsAsync(params: Any?, listener: Any?) {
            queries += params to listener
        }
    }

    @Test
    fun skuQueryBuildsParamsReflectivelyAndHandsAListenerProxyToTheClient() {
        val b = ParamsBuilder::class.java
        val client = Client()
        val bridge = BillingServiceBridge().apply {
            listenerClass = SkuListener::class.java
            billingClientClass = Client::class.java
            billingClient = client
            querySkuDetailsMethod = Client::class.java.getMethod("querySkuDetailsAsync", Any::class.java, Any::class.java)
            // setSkusList is looked up by List, the erased type of its parameter.
            paramsFactory = SkuDetailsQuery(b, b, b.getMethod("newBuilder"), b.getMethod("setType", String::class.java),
                b.getMethod("setSkusList", List::class.java), b.getMethod("build"))
        }
        DispatchTask(bridge, Runnable {}, PurchaseRequest.INAPP, arrayListOf("sku.1"), 26).run()
        val (params, listener) = client.queries.single()
        // PurchaseRequest.INAPP reaches the params as "inapp", and the sku list is passed on as
        // given.
        assertEquals("inapp", (params as Params).type)
        assertEquals(listOf("sku.1"), params.skus)
        assertTrue(listener is SkuListener)
    }
}
