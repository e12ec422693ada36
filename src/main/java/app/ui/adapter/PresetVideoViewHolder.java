/*
 * Holds an item view plus a VideoHistoryOrPresetTileBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import holders.RowViewHolder;

import bindings.VideoHistoryOrPresetTileBinding;

public final class PresetVideoViewHolder extends RowViewHolder {

    public VideoHistoryOrPresetTileBinding binding;

    public PresetVideoViewHolder(View itemView) {
        super(itemView);
    }
}
