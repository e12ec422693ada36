// Stand-in for Guava's ImmutableList as BidMachine's copy renames it (not served here): a list.
package lists;

public class ImmutableList extends java.util.ArrayList<Object> {
}
