/*
 * Holds an item view plus an EpisodeOrBrowserCellBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import itembindings.EpisodeOrBrowserCellBinding;

public final class HeaderViewHolder extends RowViewHolder {

    public EpisodeOrBrowserCellBinding binding;
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
