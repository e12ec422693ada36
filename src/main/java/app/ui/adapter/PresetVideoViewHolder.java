/*
 * Holds an item view plus a VideoHistoryBinding binding, which stays null until a caller assigns
 * it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import bindings.VideoHistoryBinding;

public final class PresetVideoViewHolder extends cccppvccvc_2 {

    public VideoHistoryBinding binding;

    public PresetVideoViewHolder(View itemView) {
        super(itemView);
    }
}
