// Stand-in for androidx.lifecycle's CreationExtras (renamed, not served here).
package ccpppcccv;

public class ppvpp_2 {
}
