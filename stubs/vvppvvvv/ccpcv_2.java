// Stand-in for DataStore's CorruptionHandler (renamed, not served here).
package vvppvvvv;

public interface ccpcv_2 {
    Object cvcpcccpc(vvppvvvv.pcpp_2 exception);
}
