// Stand-in for the Kwai ad SDK (not served here).
package com.kwai.network.alliance;

public class e0 {
    public interface b {
    }
    public static class c {
    }
}
