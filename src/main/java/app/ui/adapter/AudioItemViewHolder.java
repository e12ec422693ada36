/*
 * Holds an item view plus a AudioItemBinding binding, which stays null until a caller
 * assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import audiobinding.AudioItemBinding;

public final class AudioItemViewHolder extends RowViewHolder {

    public AudioItemBinding binding;

    public AudioItemViewHolder(View itemView) {
        super(itemView);
    }
}
