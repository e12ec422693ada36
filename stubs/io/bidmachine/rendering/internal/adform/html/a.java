// Stand-in for the BidMachine ad SDK (not served here).
package io.bidmachine.rendering.internal.adform.html;

public class a {
    public static void load(Object... args) {
    }
}
