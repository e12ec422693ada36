// Stand-in for kotlin-reflect's Java visibility base (renamed package): a named level that displays its name and normalizes to itself.
package access;

public abstract class AccessLevel {
    public final String name;
    public final boolean isPublicAPI;

    protected AccessLevel(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    public String getDisplayName() {
        return name;
    }

    public AccessLevel normalize() {
        return this;
    }
}
