// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): the extractors to try for one extractor: just that one.
package io.bidmachine.media3.exoplayer;

import androidx.media3.extractor.Extractor;

public final class MediaExtractorCompat {
    public static Object asExtractors(Extractor extractor) {
        return new Extractor[] {extractor};
    }
}
