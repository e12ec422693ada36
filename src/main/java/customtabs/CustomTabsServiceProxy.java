/*
 * Turns each ICustomTabsService call into a binder transaction on the remote field. Every method
 * follows one pattern: obtain a request and a reply Parcel, write the interface token and then the
 * arguments in a fixed order, call transact with a method-specific code, let readException rethrow
 * any error the remote side reported, decode the int result, and recycle both parcels in a finally
 * block. The argument order and codes must match what the receiving side reads, or it will misread
 * the payload.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

import session.SessionCallback;
import util.ParcelWriter;

/**
 * Client-side proxy that marshals calls to the remote custom tabs service binder.
 */
public final class CustomTabsServiceProxy implements ICustomTabsService {
    /**
     * Binder that every call goes through; it must be set before any method runs, because a null
     * here makes transact throw NullPointerException, though finally still recycles the parcels.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final boolean validateRelationship(ICustomTabsCallback cb, int relation, Uri originAsUri, Bundle extras) throws RemoteException {
        // Starts as false, so any nonzero reply int, not only 1, yields true.
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token goes first so the receiver can check that the request targets this
            // interface; the callback, relation, origin and extras then follow in that order.
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(cb);
            data.writeInt(relation);
            ParcelWriter.writeTypedObject(data, originAsUri, 0);
            ParcelWriter.writeTypedObject(data, extras, 0);
            // The code passed to transact is what tells this call apart from the others here, and
            // each method uses a different one.
            this.remote.transact(9, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply before the result
            // int is read, so a remote failure surfaces as an exception instead of a result.
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int sendMessage(ICustomTabsCallback cb, String message, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(cb);
            data.writeString(message);
            ParcelWriter.writeTypedObject(data, extras, 0);
            this.remote.transact(8, data, reply, 0);
            reply.readException();
            // Returns the reply int unchanged, unlike the boolean methods, which map nonzero to
            // true.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean setCallbackExtras(ICustomTabsCallback cb, Bundle extras) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(cb);
            ParcelWriter.writeTypedObject(data, extras, 0);
            this.remote.transact(13, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean bindPostMessageService(SessionCallback sessionBinder) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            // Only the session binder follows the token.
            data.writeStrongInterface(sessionBinder);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean warmUp() throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            // A constant long 0 is the only payload after the token.
            data.writeLong(0);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean mayLaunchUrlWithList(ICustomTabsCallback cb, Uri url, Bundle extras, ArrayList otherLikelyBundles) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(cb);
            ParcelWriter.writeTypedObject(data, url, 0);
            ParcelWriter.writeTypedObject(data, extras, 0);
            // A length of -1 marks a null list.
            if (otherLikelyBundles == null) {
                data.writeInt(-1);
            } else {
                // Writes the count and then each element as a typed Parcelable; for example, a
                // list of two bundles writes 2 followed by two typed objects. Every element must
                // be Parcelable, or the cast throws ClassCastException before transact is reached.
                int size = otherLikelyBundles.size();
                data.writeInt(size);
                for (int i = 0; i < size; i++) {
                    ParcelWriter.writeTypedObject(data, (Parcelable) otherLikelyBundles.get(i), 0);
                }
            }
            // Sent only after the whole list is written, so the count and all elements travel in
            // one transaction.
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean prefetchUrl(ICustomTabsCallback cb, Uri url) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(cb);
            // Only the callback and the URL follow the token; no extras are sent.
            ParcelWriter.writeTypedObject(data, url, 0);
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean requestChannel(ICustomTabsCallback cb, IBinder package_, Bundle extras) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(cb);
            // package_ is written as a raw IBinder through writeStrongBinder, not as an interface
            // like cb.
            data.writeStrongBinder(package_);
            ParcelWriter.writeTypedObject(data, extras, 0);
            this.remote.transact(14, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean prepareUri(ICustomTabsCallback cb, Uri url, Bundle extras) throws RemoteException {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ICustomTabsService.DESCRIPTOR);
            data.writeStrongInterface(cb);
            ParcelWriter.writeTypedObject(data, url, 0);
            ParcelWriter.writeTypedObject(data, extras, 0);
            this.remote.transact(11, data, reply, 0);
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
