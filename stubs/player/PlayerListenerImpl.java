// Stand-in for a renamed library internal (not served here): the members its code calls.
package player;

public class PlayerListenerImpl {
    public player.PlayerCore player;
}
