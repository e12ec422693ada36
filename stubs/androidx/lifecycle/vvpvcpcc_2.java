// Stand-in for androidx.lifecycle's ViewModelProvider.Factory as the merged code names it (not served under this name).
package androidx.lifecycle;

public interface vvpvcpcc_2 {
    <T extends androidx.lifecycle.ccpvvv_2> T cccpcvpccv(Class<T> modelClass, ccpppcccv.ppvpp_2 extras);
}
