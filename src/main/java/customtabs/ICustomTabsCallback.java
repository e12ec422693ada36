/*
 * Declares the callback interface handed to each service call, with a dotted binder descriptor and
 * two methods: one for channel-ready extras and one for posted messages.
 */
package customtabs;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICustomTabsCallback extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;
}
