// Stand-in for media3's SequenceableLoader (renamed, not served here).
package playback;

public interface SequenceableLoader {
    boolean continueLoading(long positionUs);
    long getBufferedPositionUs();
    long getNextLoadPositionUs();
    boolean isLoading();
    void reevaluateBuffer(long positionUs);
}
