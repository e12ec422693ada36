/*
 * Holds an item view plus a ReportSender binding, which stays null until a caller assigns it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.cccppvccvc_2;

import recordbinding.ReportSender;

public final class RecordViewHolder extends cccppvccvc_2 {

    public ReportSender binding;

    public RecordViewHolder(View itemView) {
        super(itemView);
    }
}
