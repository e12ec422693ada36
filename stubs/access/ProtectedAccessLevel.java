// Stand-in for kotlin-reflect's plain "protected" visibility (renamed package).
package access;

public final class ProtectedAccessLevel extends AccessLevel {
    public static final ProtectedAccessLevel INSTANCE = new ProtectedAccessLevel();

    private ProtectedAccessLevel() {
        super("protected", true);
    }
}
