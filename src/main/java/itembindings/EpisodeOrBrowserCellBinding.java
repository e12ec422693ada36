// Views of a list cell, looked up by its adapter and cast back by it: a skit_album_all_detail_adapter_lat cell
// (SkitsEpisodesAdapter, tag 13: number, cell) or a video_lat_adapter_browser cell (BrowserListAdapter, tag 14:
// icon, name).
package itembindings;

import android.view.View;

public final class EpisodeOrBrowserCellBinding {
    private final View rootView;
    public final View albumIndex;
    public final View albumIndexLat;

    public EpisodeOrBrowserCellBinding(int tag, View rootView, View albumIndex, View albumIndexLat) {
        this.rootView = rootView;
        this.albumIndex = albumIndex;
        this.albumIndexLat = albumIndexLat;
    }

    public View getRoot() {
        return rootView;
    }
}
