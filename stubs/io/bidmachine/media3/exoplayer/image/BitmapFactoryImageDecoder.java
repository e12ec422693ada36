// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): image decoding; the static decoder reads the first length bytes with BitmapFactory.
package io.bidmachine.media3.exoplayer.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapFactoryImageDecoder {
    public interface BitmapDecoder {
        Bitmap decode(byte[] data, int length);
    }

    public static final class Factory {
        public static Bitmap decode(int length, byte[] data) {
            return BitmapFactory.decodeByteArray(data, 0, length);
        }
    }
}
