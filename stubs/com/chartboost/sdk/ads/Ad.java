// Stand-in for the Chartboost ad SDK (not served here): the members its code calls.
package com.chartboost.sdk.ads;

public interface Ad {
}
