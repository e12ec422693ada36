/*
 * Declares a binder interface whose only member is its descriptor string.
 */
package customtabs;

import android.os.IInterface;

public interface IPostMessageService extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$IPostMessageService".replace('$', '.');
}
