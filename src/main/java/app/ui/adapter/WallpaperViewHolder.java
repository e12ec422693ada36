/*
 * Holds an item view plus a WallpaperItemBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import bindings.WallpaperItemBinding;

public final class WallpaperViewHolder extends RowViewHolder {

    public WallpaperItemBinding binding;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}
