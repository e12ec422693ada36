// Stand-in for Firebase Sessions' event encoder (renamed internal, not served here): writes an event as JSON text.
package sessions;

public class SessionEventEncoder {
    public static sessions.SessionEventEncoder SESSION_EVENT_ENCODER = new SessionEventEncoder();
    public String encode(Object event) { return "{\"eventType\":\"" + event.getClass().getSimpleName() + "\"}"; }
}
