/*
 * Holds an item view plus a VideoHistoryBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import bindings.VideoHistoryBinding;

public final class VideoListViewHolder extends RowViewHolder {

    public VideoHistoryBinding binding;

    public VideoListViewHolder(View itemView) {
        super(itemView);
    }
}
