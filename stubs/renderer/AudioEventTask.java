// Stand-in for media3's audio event task (renamed, not served here): the dispatcher, the error and the kind of event.
package renderer;

public class AudioEventTask implements Runnable {
    public audio.AudioEventDispatcher dispatcher;
    public Object error;
    public int kind;
    public AudioEventTask(audio.AudioEventDispatcher dispatcher, Object error, int kind) { this.dispatcher = dispatcher; this.error = error; this.kind = kind; }
    public void run() {
    }
}
