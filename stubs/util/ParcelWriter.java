// Stand-in for the AIDL parcel helper of androidx.browser (renamed package): writes a nullable Parcelable as a presence flag, then its contents.
package util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static void writeTypedObject(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }
}
