// Views of a video_lat_adapter_waller_paper tile (WallpaperAdapter), looked up by the adapter.
package bindings;

import android.widget.RelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * One wallpaper tile: a RelativeLayout root and the image inside it. Unlike most of the other
 * bindings, the constructor takes the tag first, not last.
 */
public final class WallpaperItemBinding {
    private final RelativeLayout rootView;
    public final ShapeableImageView wallpaperImage;

    public WallpaperItemBinding(int tag, RelativeLayout rootView, ShapeableImageView wallpaperImage) {
        this.rootView = rootView;
        this.wallpaperImage = wallpaperImage;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
