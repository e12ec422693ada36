// Stand-in for the protobuf (datastore) CodedOutputStream's size helper, not on the class path: the bytes an int takes as a varint.
package androidx.datastore.preferences.protobuf;

public final class CodedOutputStream {
    public static int computeUInt32SizeNoTag(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
