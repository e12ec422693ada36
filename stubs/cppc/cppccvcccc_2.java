// Stand-in for a renamed library internal (not served here).
package cppc;

public class cppccvcccc_2 {
}
