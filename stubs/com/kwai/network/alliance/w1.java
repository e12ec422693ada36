// Stand-in for the Kwai ad SDK (not served here): a reward-ad action and its parameters.
package com.kwai.network.alliance;

import java.util.Map;

public class w1 {
    public Map<String, String> a;
}
