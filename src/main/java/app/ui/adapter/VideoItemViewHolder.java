/*
 * Holds an item view plus an VideoItemBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import videobinding.VideoItemBinding;

public final class VideoItemViewHolder extends RowViewHolder {

    public VideoItemBinding binding;

    public VideoItemViewHolder(View itemView) {
        super(itemView);
    }
}
