/*
 * Declares a binder interface with no methods, only its dotted descriptor constant.
 */
package customtabs;

import android.os.IInterface;

public interface IEngagementSignalsCallback extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');
}
