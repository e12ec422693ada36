// Stand-in for media3's Matroska VarintReader (package-private there): reads one EBML variable-length integer.
package matroska;

import androidx.media3.common.C;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

public final class VarintReader {
    private final byte[] scratch = new byte[8];
    public int lastLength;

    /** Reads a varint of at most maximumAllowedLength bytes; returns C.RESULT_END_OF_INPUT at end of input when allowed, C.RESULT_MAX_LENGTH_EXCEEDED when too long. */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask,
            int maximumAllowedLength) throws IOException {
        if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
            return C.RESULT_END_OF_INPUT;
        }
        int first = scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0 || length > maximumAllowedLength) {
            if (length == 0) {
                throw new EOFException("No valid varint length mask found");
            }
            return C.RESULT_MAX_LENGTH_EXCEEDED;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) & 0xFF : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        lastLength = length;
        return value;
    }
}
