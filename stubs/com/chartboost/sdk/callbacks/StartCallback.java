// Stand-in for the Chartboost ad SDK (not served here).
package com.chartboost.sdk.callbacks;

public interface StartCallback {
}
