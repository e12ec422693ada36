// Stand-in for protobuf's RopeByteString (renamed, not served here): the concatenation of two byte sequences, and the length each depth needs.
package bytestrings;

import java.util.ArrayList;
import java.util.List;

public final class RopeByteString extends ByteString {
    /** Minimum length of a balanced rope of each depth: Fibonacci numbers up to Integer.MAX_VALUE. */
    public static final int[] minLengthByDepth;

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
        minLengthByDepth = new int[lengths.size()];
        for (int i = 0; i < minLengthByDepth.length; i++) {
            minLengthByDepth[i] = lengths.get(i);
        }
    }

    public final ByteString left;
    public final ByteString right;
    public final int totalLength;
    private final int depth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public int treeDepth() {
        return depth;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLengthByDepth[depth];
    }
}
