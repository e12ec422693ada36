// Stand-in for androidx.core's ContentInfoCompat (renamed, not served here): wraps the platform content info.
package cccpvc;

public class cppcvccvp_2 {
    public cccccc.ccpcv_2 compat;
    public cppcvccvp_2(cccccc.ccpcv_2 compat) { this.compat = compat; }
}
