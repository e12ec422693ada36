// Stand-in for Guava's ImmutableList as BidMachine's copy renames it (not served here): a list.
package cvcvccccc;

public class vcvv_2 extends java.util.ArrayList<Object> {
}
