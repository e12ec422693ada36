// Stand-in for the Kwai ad SDK (not served here): the reward-ad controller; it is told when the ad shows.
package com.kwai.network.alliance;

public class w4 {
    public void c() {
    }
}
