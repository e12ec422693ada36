// Stand-in for the BidMachine ad SDK (not served here): a value made from a rendering task name.
package io.bidmachine.ads.networks.adaptiverendering;

public class TaskNameValue {
    public TaskNameValue(Object... args) {
    }
}
