// Stand-in for the Chartboost ad SDK (not served here): the members its code calls.
package com.chartboost.sdk.callbacks;

public interface StartCallback {
}
