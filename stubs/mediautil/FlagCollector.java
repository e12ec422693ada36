// Stand-in for media3's FlagSet.Builder (renamed): collects int flags.
package mediautil;

import android.util.SparseBooleanArray;

public final class FlagCollector {
    public final SparseBooleanArray flags;

    public FlagCollector(int initialCapacity) {
        flags = new SparseBooleanArray(initialCapacity);
    }

    public FlagCollector add(int flag) {
        flags.append(flag, true);
        return this;
    }
}
