// Stand-in for kotlin-reflect's ClassId (renamed, not served here).
package pvvvvcccpv;

public class ccpcv_2 {
}
