// Stand-in for media3's MediaCodecAudioRenderer (renamed, not served here): its event dispatcher.
package renderer;

public class CodecAudioRenderer {
    public audio.AudioEventDispatcher eventDispatcher;
}
