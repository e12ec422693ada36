// View binding of layout video_lat_fragment_wallpaper (the wallpaper tab's wallpaper.WallpaperFragment).
package com.ralvanix.useful.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvanix.useful.video.R;

/**
 * Builds its views only through inflate, because the constructor is private. Both child views are
 * required, and inflate fails with a NullPointerException that names the first one it cannot find.
 */
public final class VideoLatFragmentWallpaperBinding {
    private final RelativeLayout rootView;
    public final LinearLayout emptyView;
    public final RecyclerView wallPaperRecycleView;

    private VideoLatFragmentWallpaperBinding(RelativeLayout rootView, LinearLayout emptyView,
            RecyclerView wallPaperRecycleView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.wallPaperRecycleView = wallPaperRecycleView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static VideoLatFragmentWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false always returns the layout's own root, which the cast
        // to RelativeLayout later relies on. Inflating with attach set to true would return parent
        // instead. When the caller asks for attachment, the view is added by hand right after.
        View root = inflater.inflate(R.layout.video_lat_fragment_wallpaper, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids and views arrays share an index: 0 is the empty view and 1 is the RecyclerView.
        // The casts in the return statement depend on this order.
        int[] ids = {R.id.empty_view, R.id.wall_paper_recycle_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            // The first missing id stops the lookup, and the message gives that id's resource
            // name, such as the entry for empty_view.
            if (views[i] == null) {
                throw new NullPointerException(
                        "Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new VideoLatFragmentWallpaperBinding((RelativeLayout) root, (LinearLayout) views[0],
                (RecyclerView) views[1]);
    }
}
