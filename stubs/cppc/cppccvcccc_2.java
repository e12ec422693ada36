// Stand-in for a renamed library internal (not served here): the members its code calls.
package cppc;

public class cppccvcccc_2 {
}
