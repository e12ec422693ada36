/*
 * Markers a coroutine body returns or compares with: suspended, undecided, resumed.
 */
package ccccppvc;

public enum pcpp_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
