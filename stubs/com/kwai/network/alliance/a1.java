// Stand-in for the Kwai ad SDK (not served here): an interstitial action and its parameters.
package com.kwai.network.alliance;

import java.util.Map;

public class a1 {
    public Map<String, String> a;
}
