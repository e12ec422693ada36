// Stand-in for a renamed library internal (not served here): the members its code calls.
package pvvccvvcp;

public class pvpppvvv_2 {
}
