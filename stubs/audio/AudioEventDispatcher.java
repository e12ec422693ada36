// Stand-in for media3's AudioRendererEventListener.EventDispatcher (renamed, not served here): its handler.
package audio;

public class AudioEventDispatcher {
    public android.os.Handler handler;
}
