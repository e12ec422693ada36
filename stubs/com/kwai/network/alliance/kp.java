// Stand-in for the Kwai ad SDK (not served here): a handler of one action.
package com.kwai.network.alliance;

public interface kp<T> {
    void a(T action);
}
