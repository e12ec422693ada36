// Stand-in for the Kwai ad SDK (not served here): the holder of its event loggers.
package com.kwai.network.alliance;

public final class ia {
    public static Object b = new ja();
    public static Object c = new ja();
}
