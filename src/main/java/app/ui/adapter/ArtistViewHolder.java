/*
 * Holds an item view plus a AudioItemBinding binding, which stays null until a caller
 * assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import audiobinding.AudioItemBinding;

public final class ArtistViewHolder extends RowViewHolder {

    public AudioItemBinding binding;

    public ArtistViewHolder(View itemView) {
        super(itemView);
    }
}
