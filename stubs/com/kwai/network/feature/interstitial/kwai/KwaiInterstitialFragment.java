// Stand-in for the Kwai ad SDK (not served here): the interstitial fragment; firstFrameStarted is set once the first frame has started.
package com.kwai.network.feature.interstitial.kwai;

import com.kwai.network.alliance.y3;

public class KwaiInterstitialFragment extends y3 {
    public boolean firstFrameStarted;
}
