// Stand-in for the InMobi ad SDK (not served here).
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
