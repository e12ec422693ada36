// Views of a skit_album_adapter_lat cell (SkitsAllAdapter), looked up by the adapter.
package skitbinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one cell's views for the adapter, which fills skitAlbumImg with the album image and
 * tagsText inside the tagsLat container.
 */
public final class SkitAlbumBinding {
    private final RelativeLayout rootView;
    public final ShapeableImageView skitAlbumImg;
    public final RelativeLayout tagsLat;
    public final TextView tagsText;

    /**
     * Assigns the four views as passed; there are no null checks.
     */
    public SkitAlbumBinding(RelativeLayout rootView, ShapeableImageView skitAlbumImg, RelativeLayout tagsLat,
            TextView tagsText) {
        this.rootView = rootView;
        this.skitAlbumImg = skitAlbumImg;
        this.tagsLat = tagsLat;
        this.tagsText = tagsText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
