// Stand-in for protobuf's ByteString (renamed, not served here): a byte sequence that knows its size and whether it is balanced.
package cvcvcccvvc;

public abstract class pccccvcc_2 {
    public abstract int size();

    /** True for a leaf, and for a rope whose length is enough for its depth. */
    public abstract boolean pvcccc();

    public int treeDepth() {
        return 0;
    }
}
