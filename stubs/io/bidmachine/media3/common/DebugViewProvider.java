// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): a provider of a debug preview surface; the static one provides none.
package io.bidmachine.media3.common;

import android.view.SurfaceView;

public interface DebugViewProvider {
    SurfaceView getDebugPreviewSurfaceView(int width, int height);

    static SurfaceView noDebugView(int width, int height) {
        return null;
    }
}
