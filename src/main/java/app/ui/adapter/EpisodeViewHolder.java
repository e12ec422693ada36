/*
 * Holds an item view plus a EpisodeOrBrowserCellBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import itembindings.EpisodeOrBrowserCellBinding;

public final class EpisodeViewHolder extends RowViewHolder {

    public EpisodeOrBrowserCellBinding binding;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
    }
}
