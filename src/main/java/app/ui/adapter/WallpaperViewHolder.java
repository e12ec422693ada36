/*
 * Holds an item view plus a WallpaperItemBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import bindings.WallpaperItemBinding;

public final class WallpaperViewHolder extends cccppvccvc_2 {

    public WallpaperItemBinding binding;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}
