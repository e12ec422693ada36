// Stand-in for a protobuf (datastore) size helper, not on the class path: the bytes an int takes as a varint.
package androidx.datastore.preferences.protobuf;

public final class vppcpcvvc_2 {
    public static int vcvcppc(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
