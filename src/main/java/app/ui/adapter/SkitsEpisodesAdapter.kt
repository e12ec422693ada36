/*
 * Lists the episodes of a skit album as numbered cells, with one cell highlighted.
 * onCreateViewHolder inflates the cell layout, requires album_index and album_index_lat, and
 * stores them in an EpisodeOrBrowserCellBinding on a EpisodeViewHolder. onBindViewHolder writes the 1-based
 * number and marks the cell selected when its position equals selectedPosition. It also gives the
 * root an EpisodeCellClickListener built from the adapter, the position and the item.
 */
package app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerAllSkitsModel
import itembindings.EpisodeOrBrowserCellBinding
import billing.skudetails.ViewFinder

class SkitsEpisodesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<ServerAllSkitsModel.Episode>? = null

    /**
     * Index of the highlighted row. It is read only while binding, so after it changes, the
     * affected rows must be rebound before their selected state updates.
     */
    @JvmField
    var selectedPosition: Int = 0

    @JvmField
    var activity: Activity? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.skit_album_all_detail_adapter_lat, parent, false)
        var missingId = R.id.album_index
        val albumIndex = ViewFinder.findChildViewById(R.id.album_index, view) as TextView?
        if (albumIndex != null) {
            missingId = R.id.album_index_lat
            val albumIndexLat = ViewFinder.findChildViewById(R.id.album_index_lat, view) as RelativeLayout?
            if (albumIndexLat != null) {
                val layout = view as RelativeLayout
                val binding = EpisodeOrBrowserCellBinding(13, layout, albumIndex, albumIndexLat)
                return EpisodeViewHolder(layout).also { it.binding = binding }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as EpisodeViewHolder).apply {
            // The displayed number is the position plus one, so the first row reads 1 and the
            // tenth reads 10.
            val episode = items?.get(position)

            (binding.albumIndex as TextView).text = "${position + 1}"

            binding.albumIndexLat.isSelected = selectedPosition == position

            binding.root.setOnClickListener(
                EpisodeCellClickListener(
                    this@SkitsEpisodesAdapter,
                    position,
                    episode
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
