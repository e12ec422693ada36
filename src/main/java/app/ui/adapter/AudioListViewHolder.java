/*
 * Holds an item view plus an AudioListBinding binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import audio.AudioListBinding;

public final class AudioListViewHolder extends cccppvccvc_2 {

    public AudioListBinding binding;

    public AudioListViewHolder(View itemView) {
        super(itemView);
    }
}
