// Stand-in for a renamed library internal (not served here): the video-input-format-changed event, made from its time stamp, format and decoder reuse evaluation.
package events;

public class InputFormatChangedEvent {
    public InputFormatChangedEvent(Object... args) {
    }
}
