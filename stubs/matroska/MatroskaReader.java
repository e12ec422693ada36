// Stand-in for media3's MatroskaExtractor state (its fields are private there): the parse state the element handlers read and write.
package matroska;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;

import media.MalformedMediaException;

public class MatroskaReader {
    public final SparseArray<MatroskaTrack> tracks = new SparseArray<>();
    public final VarintReader varintReader = new VarintReader();
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final ParsableByteArray seekEntryIdBytes = new ParsableByteArray(4);
    public final ParsableByteArray blockAdditionalData = new ParsableByteArray();
    public ExtractorOutput output;
    public MatroskaTrack currentTrack;
    /**
     * Starts at 1,000,000 instead of media3's C.TIME_UNSET, so scaleTimecodeToUs does not throw
     * unless something sets this field to C.TIME_UNSET.
     */
    public long timecodeScale = 1_000_000L;
    public long durationUs = C.TIME_UNSET;
    public long segmentContentPosition = -1L;
    public long segmentContentSize = -1L;
    public long clusterTimecodeUs = C.TIME_UNSET;
    public long cuesContentPosition = -1L;
    public boolean seekForCues;
    public boolean pendingCuesSeek;
    public boolean seekMapSent;
    public boolean seenClusterPosition;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1L;
    public LongArray cueTimesUs;
    public LongArray cueClusterPositions;
    public int blockState;
    public long blockTimeUs;
    public long blockDurationUs = C.TIME_UNSET;
    public int blockSampleIndex;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public int blockFlags;
    public int blockAdditionalId;
    public boolean blockHasReferenceBlock;
    public long blockDiscardPaddingNs;

    /** Makes the scratch hold at least the first requiredLength bytes of the element, reading only what is missing. */
    public void readScratch(ExtractorInput input, int requiredLength) throws IOException {
        if (scratch.limit() >= requiredLength) {
            return;
        }
        if (scratch.capacity() < requiredLength) {
            scratch.ensureCapacity(Math.max(scratch.capacity() * 2, requiredLength));
        }
        input.readFully(scratch.getData(), scratch.limit(), requiredLength - scratch.limit());
        scratch.setLimit(requiredLength);
    }

    public long scaleTimecodeToUs(long unscaledTimecode) throws MalformedMediaException {
        if (timecodeScale == C.TIME_UNSET) {
            throw MalformedMediaException.malformed(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return Util.scaleLargeTimestamp(unscaledTimecode, timecodeScale, 1000);
    }

    /** Passes size bytes of sample data to the track's output; returns the number written. */
    public int writeSampleData(ExtractorInput input, MatroskaTrack track, int size, boolean isBlockGroup)
            throws IOException {
        // Only copies the raw bytes. Media3 also writes the stripped header bytes and encryption
        // signal data and rewrites NAL length prefixes. isBlockGroup is ignored here.
        int written = 0;
        while (written < size) {
            written += track.output.sampleData(input, size - written, false);
        }
        return written;
    }

    public void commitSample(MatroskaTrack track, long timeUs, int flags, int size, int offset) {
        // Commits straight to the output, unlike media3, which first rechunks TrueHD and finishes
        // subtitle samples.
        track.output.sampleMetadata(timeUs, flags, size, offset, track.cryptoData);
    }

    public void assertInTrackEntry(int id) throws MalformedMediaException {
        if (currentTrack == null) {
            throw MalformedMediaException.malformed(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    public void assertInCues(int id) throws MalformedMediaException {
        if (cueTimesUs == null || cueClusterPositions == null) {
            throw MalformedMediaException.malformed(null, "Element " + id + " must be in a Cues");
        }
    }
}
