// Stand-in for androidx.core's MenuProvider (renamed, not served here).
package cccpvc;

public interface ccpvcp_2 {
}
