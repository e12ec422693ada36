// App view holder (not a Firebase class) shared by three layouts; the callers pass the views in this order and
// cast each field back: video_lat_fragment_skits (VideoSkitsFragment, tag 11: banner, empty view, grid, "more hot"),
// video_lat_video_browser (BrowserFragment, tag 12: address field, grid, empty view, "Go") and a
// video_lat_adapter_presets_audios row (AudioListAdapter, tag 10: row, date, duration, name).
package com.google.firebase.messaging;

import android.view.View;

public final class vppvcccp_2 {
    private final View rootView;
    public final Object pvpppvvv;
    public final Object vvvcccccc;
    public final Object pccc;
    public final Object ccpvpp;

    public vppvcccp_2(View rootView, Object pvpppvvv, Object vvvcccccc, Object pccc, Object ccpvpp, int tag) {
        this.rootView = rootView;
        this.pvpppvvv = pvpppvvv;
        this.vvvcccccc = vvvcccccc;
        this.pccc = pccc;
        this.ccpvpp = ccpvpp;
    }

    /** A list row, whose root is also its first view. */
    public vppvcccp_2(View pvpppvvv, Object vvvcccccc, Object pccc, Object ccpvpp, int tag) {
        this(pvpppvvv, pvpppvvv, vvvcccccc, pccc, ccpvpp, tag);
    }

    public View getRoot() {
        return rootView;
    }
}
