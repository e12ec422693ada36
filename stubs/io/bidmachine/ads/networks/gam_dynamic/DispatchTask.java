// Stand-in for the BidMachine ad SDK (not served here): a posted task; kind 18 hands a paid event to its forwarder.
package io.bidmachine.ads.networks.gam_dynamic;

import com.google.android.gms.ads.AdValue;

import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.PaidEventForwarder;

public final class DispatchTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object argument;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 18) PaidEventForwarder.forwardPaidEvent((PaidEventForwarder) target, (AdValue) argument);
    }
}
