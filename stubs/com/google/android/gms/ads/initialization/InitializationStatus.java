// Stand-in for the Google Mobile Ads SDK (not served here): the result of MobileAds.initialize, a map of adapter states.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, ?> getAdapterStatusMap();
}
