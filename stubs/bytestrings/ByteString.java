// Stand-in for protobuf's ByteString (renamed, not served here): a byte sequence that knows its size and whether it is balanced.
package bytestrings;

public abstract class ByteString {
    public abstract int size();

    /** True for a leaf, and for a rope whose length is enough for its depth. */
    public abstract boolean isBalanced();

    public int treeDepth() {
        return 0;
    }
}
