// Stand-in for the AppLovin ad SDK (not served here).
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
