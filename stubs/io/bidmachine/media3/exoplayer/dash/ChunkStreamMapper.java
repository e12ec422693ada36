// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): a DASH mapping of a chunk stream; the stand-in gives its input back.
package io.bidmachine.media3.exoplayer.dash;

import androidx.media3.exoplayer.source.chunk.ChunkSampleStream;

public final class ChunkStreamMapper {
    public static Object map(ChunkSampleStream<?> stream) {
        return stream;
    }
}
