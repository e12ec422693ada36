/*
 * Checks two paths. RequestRunnable must pass a processed request's result or error to its
 * callback and stay silent for a canceled one. PaidEventForwarder must turn a paid event's micros
 * into the wrapped ad's revenue.
 */
package io.bidmachine

import com.google.android.gms.ads.AdValue
import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.AccessMarker
import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.AdWrapper
import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.PaidEventForwarder
import io.bidmachine.core.NetworkRequest
import io.bidmachine.core.RequestRunnable
import org.junit.Assert.assertEquals
import org.junit.Test

class BidMachineFragmentsTest {
    @Test
    fun runnerReportsTheProcessedOutcome() {
        val outcomes = mutableListOf<Any?>()
        // process only sets the state and the result or error fields, so the callback calls in
        // outcomes come from RequestRunnable reading those fields.
        fun request(ok: Boolean) = object : NetworkRequest<Any, String, String>() {
            override fun process() {
                if (ok) { currentState = State.Success; requestResult = "body" } else { currentState = State.Fail; errorResult = "timeout" }
            }
        }.apply {
            callback = object : NetworkRequest.Callback<String, String> {
                override fun onSuccess(result: String) { outcomes += "ok:$result" }
                override fun onFail(error: String) { outcomes += "fail:$error" }
            }
        }
        RequestRunnable(request(true), null).run()
        RequestRunnable(request(false), null).run()
        // canceled is set before run, so this request adds nothing to outcomes, which is why the
        // expected list has two entries.
        RequestRunnable(request(true).apply { canceled = true }, null).run()
        assertEquals(listOf("ok:body", "fail:timeout"), outcomes)
    }

    @Test
    fun paidEventReachesTheWrappedAd() {
        val wrapper = AdWrapper()
        // 1,500,000 micros divided by 1,000,000 gives 1.5, and the delta of 0.0 demands that exact
        // value.
        PaidEventForwarder(wrapper, AccessMarker()).onPaidEvent(AdValue(1_500_000L, "USD", 1))
        assertEquals(1.5, wrapper.revenue, 0.0)
    }
}
