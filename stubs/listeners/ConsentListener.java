// Stand-in for media3's ListenerSet.Event (renamed internal, not served here): one call on a listener.
package listeners;

public interface ConsentListener {
    void invoke(Object listener);
}
