// Stand-in for kotlin-reflect's ClassLiteralValue (renamed, not served here).
package ccpccp;

public class cppcvccvp_2 {
}
