/*
 * Holds an item view plus a EpisodeOrBrowserCellBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import itembindings.EpisodeOrBrowserCellBinding;

public final class BrowserItemViewHolder extends RowViewHolder {

    public EpisodeOrBrowserCellBinding binding;
    public BrowserItemViewHolder(View itemView) {
        super(itemView);
    }
}
