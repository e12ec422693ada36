// Stand-in for androidx.lifecycle's ViewModel as the merged code names it (not served under this name).
package androidx.lifecycle;

public abstract class ccpvvv_2 {
}
