// Stand-in for Preconditions (renamed, not served here): a null check with a message.
package vccpccc;

public class cppcvccvp_2 {
    public static <T> T ppvpp(T value, String message) { if (value == null) throw new NullPointerException(message); return value; }
}
