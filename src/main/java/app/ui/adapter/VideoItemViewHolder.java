/*
 * Holds an item view plus an VideoItemBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import videobinding.VideoItemBinding;

public final class VideoItemViewHolder extends cccppvccvc_2 {

    public VideoItemBinding binding;

    public VideoItemViewHolder(View itemView) {
        super(itemView);
    }
}
