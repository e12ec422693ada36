// Stand-in for protobuf's RopeByteString (renamed, not served here): the concatenation of two byte sequences, and the length each depth needs.
package cvcvcccvvc;

import java.util.ArrayList;
import java.util.List;

public final class vvvcccccc_2 extends pccccvcc_2 {
    /** Minimum length of a balanced rope of each depth: Fibonacci numbers up to Integer.MAX_VALUE. */
    public static final int[] ccpcccv;

    static {
        List<Integer> lengths = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f2 > 0) {
            lengths.add(f2);
            int next = f1 + f2;
            f1 = f2;
            f2 = next;
        }
        lengths.add(Integer.MAX_VALUE);
        ccpcccv = new int[lengths.size()];
        for (int i = 0; i < ccpcccv.length; i++) {
            ccpcccv[i] = lengths.get(i);
        }
    }

    public final pccccvcc_2 vvvcccccc;
    public final pccccvcc_2 pccc;
    public final int pvpppvvv;
    private final int depth;

    public vvvcccccc_2(pccccvcc_2 left, pccccvcc_2 right) {
        this.vvvcccccc = left;
        this.pccc = right;
        this.pvpppvvv = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    @Override
    public int size() {
        return pvpppvvv;
    }

    @Override
    public int treeDepth() {
        return depth;
    }

    @Override
    public boolean pvcccc() {
        return pvpppvvv >= ccpcccv[depth];
    }
}
