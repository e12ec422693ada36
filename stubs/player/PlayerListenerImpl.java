// Stand-in for a renamed library internal (not served here).
package player;

public class PlayerListenerImpl {
    public player.PlayerCore player;
}
