/*
 * Holds an item view plus a SkitAlbumBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import skitbinding.SkitAlbumBinding;

public final class SkitAlbumViewHolder extends RowViewHolder {

    public SkitAlbumBinding binding;

    public SkitAlbumViewHolder(View itemView) {
        super(itemView);
    }
}
