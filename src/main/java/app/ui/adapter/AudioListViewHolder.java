/*
 * Holds an item view plus a vppvcccp_2 binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import com.google.firebase.messaging.vppvcccp_2;

public final class AudioListViewHolder extends cccppvccvc_2 {

    public vppvcccp_2 binding;

    public AudioListViewHolder(View itemView) {
        super(itemView);
    }
}
