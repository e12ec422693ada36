// Stand-in for DataStore's CorruptionException (renamed, not served here).
package vvppvvvv;

public class pcpp_2 extends java.io.IOException {
}
