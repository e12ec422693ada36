// Stand-in for a renamed library internal (not served here).
package pvvccvvcp;

public class pvpppvvv_2 {
}
