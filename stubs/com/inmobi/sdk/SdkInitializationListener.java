// Stand-in for the InMobi ad SDK (not served here): the members its code calls.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
