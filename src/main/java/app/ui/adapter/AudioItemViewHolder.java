/*
 * Holds an item view plus a AudioItemBinding binding, which stays null until a caller
 * assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import audiobinding.AudioItemBinding;

public final class AudioItemViewHolder extends cccppvccvc_2 {

    public AudioItemBinding binding;

    public AudioItemViewHolder(View itemView) {
        super(itemView);
    }
}
