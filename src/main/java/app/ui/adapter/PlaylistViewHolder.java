/*
 * Holds an item view plus an EpisodeOrBrowserCellBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import itembindings.EpisodeOrBrowserCellBinding;

public final class PlaylistViewHolder extends RowViewHolder {

    public EpisodeOrBrowserCellBinding binding;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
