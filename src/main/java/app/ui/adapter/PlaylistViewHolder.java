/*
 * Holds an item view plus a PresetVideoBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import itembindings.PresetVideoBinding;

public final class PlaylistViewHolder extends RowViewHolder {

    public PresetVideoBinding binding;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
    }
}
