// App view holder shared by three layouts; the callers pass the views in this order and
// cast each field back: video_lat_fragment_skits (VideoSkitsFragment, tag 11: banner, empty view, grid, "more hot"),
// video_lat_video_browser (BrowserFragment, tag 12: address field, grid, empty view, "Go") and a
// video_lat_adapter_presets_audios row (AudioListAdapter, tag 10: row, date, duration, name).
package bindings;

import android.view.View;

public final class FourViewBinding {
    private final View rootView;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FourViewBinding(View rootView, Object first, Object second, Object third, Object fourth, int tag) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** A list row, whose root is also its first view. */
    public FourViewBinding(View first, Object second, Object third, Object fourth, int tag) {
        this(first, first, second, third, fourth, tag);
    }

    public View getRoot() {
        return rootView;
    }
}
