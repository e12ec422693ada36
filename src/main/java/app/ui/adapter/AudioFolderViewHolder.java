/*
 * Holds an item view plus a ReportSender binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import recordbinding.ReportSender;

public final class AudioFolderViewHolder extends cccppvccvc_2 {

    public ReportSender binding;

    public AudioFolderViewHolder(View itemView) {
        super(itemView);
    }
}
