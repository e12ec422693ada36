// Stand-in for the Kwai ad SDK (not served here): the members its code calls.
package com.kwai.network.alliance;

public class e0 {
    public interface b {
    }
    public static class c {
    }
}
