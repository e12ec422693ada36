/*
 * Lists audio files, each row showing a name, a creation time and a duration taken from
 * AudioFolderModel.AudioModel. onCreateViewHolder inflates the row, checks five child views in a
 * fixed order, and keeps three text views plus the root in a FourViewBinding on a
 * AudioListViewHolder. onBindViewHolder copies the item's fileName, formatCreateTime and
 * formatDuration into the binding's text views. It then sets an ItemClickListener on the root that
 * holds the adapter and the item. getItemCount is zero until items is assigned.
 */
package app.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel
import bindings.FourViewBinding
import listeners.ItemClickListener
import billing.skudetails.ViewFinder

class AudioListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: MutableList<AudioFolderModel.AudioModel>? = null

    @JvmField
    var activity: Activity? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_lat_adapter_presets_audios, parent, false)
        // Each step first sets missingId to the view it is about to look up. So if audio_duration
        // is missing, the message names audio_duration rather than audio_data.
        var missingId = R.id.audio_data
        val audioData = ViewFinder.findChildViewById(R.id.audio_data, view) as TextView?
        if (audioData != null) {
            missingId = R.id.audio_duration
            val audioDuration = ViewFinder.findChildViewById(R.id.audio_duration, view) as TextView?
            if (audioDuration != null) {
                missingId = R.id.audio_img
                // audio_img and audio_img2 must exist for creation to succeed, but neither is kept
                // in the binding.
                if ((ViewFinder.findChildViewById(R.id.audio_img, view) as ImageView?) != null) {
                    missingId = R.id.audio_img2
                    if ((ViewFinder.findChildViewById(R.id.audio_img2, view) as ImageView?) != null) {
                        missingId = R.id.audio_name
                        val audioName = ViewFinder.findChildViewById(R.id.audio_name, view) as TextView?
                        if (audioName != null) {
                            // The layout's root must be a RelativeLayout, otherwise this cast
                            // throws.
                            val layout = view as RelativeLayout
                            val binding = FourViewBinding(layout, audioData, audioDuration, audioName, 10)
                            return AudioListViewHolder(layout).also { it.binding = binding }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as AudioListViewHolder).apply {
            Log.d("refreshWordsRecycle", "onBindViewHolder: ${items?.size}")
            val audio = items?.get(position)
            (binding.fourth as TextView).text = audio?.fileName
            (binding.second as TextView).text = audio?.formatCreateTime
            (binding.third as TextView).text = audio?.formatDuration

            (binding.first as RelativeLayout).setOnClickListener(ItemClickListener(6, this@AudioListAdapter, audio))
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
