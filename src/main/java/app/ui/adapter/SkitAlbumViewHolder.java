/*
 * Holds an item view plus a SkitAlbumBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import skitbinding.SkitAlbumBinding;

public final class SkitAlbumViewHolder extends cccppvccvc_2 {

    public SkitAlbumBinding binding;

    public SkitAlbumViewHolder(View itemView) {
        super(itemView);
    }
}
