// Stand-in for the BidMachine ad SDK (not served here): the wrapped ad a paid event is reported to; post runs a task at once, and the revenue (currency units) is kept.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

public class AdWrapper {
    public double revenue;

    public static void post(AdWrapper wrapper, Runnable task) {
        task.run();
    }

    public void onPaidEvent(double revenue) {
        this.revenue += revenue;
    }
}
