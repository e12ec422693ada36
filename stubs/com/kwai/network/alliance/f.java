// Stand-in for the Kwai ad SDK (not served here): a parse helper: an int from a value's text, 0 when it has none.
package com.kwai.network.alliance;

public final class f {
    public static int j(Object value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
