// Stand-in for Firebase Sessions' session event (renamed internal, not served here).
package sessions;

public class SessionEvent {
}
