/*
 * An AccessLevel subclass with one shared PROTECTED instance that reports a fixed display string
 * and normalizes to ProtectedAccessLevel.INSTANCE.
 */
package visibility;

import access.AccessLevel;
import access.ProtectedAccessLevel;

public final class ProtectedLevel extends AccessLevel {
    public static final ProtectedLevel PROTECTED = new ProtectedLevel("protected_static", true);

    public ProtectedLevel(String name, boolean flag)
    {
        super(name, flag);
    }
    @Override
    public final String getDisplayName()
    {
        return "protected/*protected static*/";
    }
    @Override
    public final AccessLevel normalize()
    {
        return ProtectedAccessLevel.INSTANCE;
    }
}
