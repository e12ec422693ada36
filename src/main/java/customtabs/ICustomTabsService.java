/*
 * Declares the service contract that CustomTabsServiceProxy implements. Each method is a
 * synchronous call that can throw RemoteException. All of them except sendMessage return a
 * boolean, and most take an ICustomTabsCallback as their first argument.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

import session.SessionCallback;

public interface ICustomTabsService extends IInterface {
    /**
     * Built by replacing every '$' with '.', giving the dotted name that the proxy writes as the
     * interface token at the start of each transaction.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean bindPostMessageService(SessionCallback sessionBinder) throws RemoteException;

    boolean mayLaunchUrlWithList(ICustomTabsCallback cb, Uri url, Bundle extras, ArrayList otherLikelyBundles) throws RemoteException;

    boolean prefetchUrl(ICustomTabsCallback cb, Uri url) throws RemoteException;

    boolean prepareUri(ICustomTabsCallback cb, Uri url, Bundle extras) throws RemoteException;

    boolean requestChannel(ICustomTabsCallback cb, IBinder package_, Bundle extras) throws RemoteException;

    int sendMessage(ICustomTabsCallback cb, String message, Bundle extras) throws RemoteException;

    boolean setCallbackExtras(ICustomTabsCallback cb, Bundle extras) throws RemoteException;

    boolean validateRelationship(ICustomTabsCallback cb, int relation, Uri originAsUri, Bundle extras) throws RemoteException;

    boolean warmUp() throws RemoteException;
}
