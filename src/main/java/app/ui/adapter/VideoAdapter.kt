/*
 * Shows a list of ServerVideoModel.Video entries as image tiles. onCreateViewHolder inflates the row
 * layout, checks its required child views and wraps them in a VideoHistoryOrPresetTileBinding held by a
 * PresetVideoViewHolder. onBindViewHolder loads each item's image with Glide and attaches an
 * ItemClickListener that carries the adapter and the item. Callers set the list in the public
 * items field, and getItemCount reports its size, which is zero while items is null.
 */
package app.ui.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import bindings.VideoHistoryOrPresetTileBinding
import com.bumptech.glide.Glide
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerVideoModel
import com.google.android.material.imageview.ShapeableImageView
import listeners.ItemClickListener
import billing.skudetails.ViewFinder

class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<*>? = null
    @JvmField
    var activity: Activity? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.presets_video_lat_adapter_videos, parent, false)
        // missingId is set before each lookup, so the exception names the first child view that
        // was absent. For example, if video_img is found but video_lat is not, the message names
        // video_lat.
        var missingId = R.id.video_img
        val videoImg = ViewFinder.findChildViewById(R.id.video_img, view) as ShapeableImageView?
        if (videoImg != null) {
            missingId = R.id.video_lat
            if ((ViewFinder.findChildViewById(R.id.video_lat, view) as RelativeLayout?) != null) {
                // The layout's root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                val layout = view as RelativeLayout
                val binding = VideoHistoryOrPresetTileBinding(28, layout, videoImg)
                return PresetVideoViewHolder(layout).also { it.binding = binding }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as PresetVideoViewHolder).apply {
            Log.d("refreshWordsRecycle", "onBindViewHolder: ${items?.size}")
            // RecyclerView binds only positions below getItemCount, so items is non-null whenever
            // this runs.
            val video = items?.get(position) as ServerVideoModel.Video?

            val context = AppContextHolder.getContext()
            Glide.with(context).load(video?.yhgphggeo)
                .placeholder(R.mipmap.ic_presets_video_default)
                .centerCrop()
                .into(binding.videoImg)

            // The first argument selects the click action
            binding.videoLat.setOnClickListener(ItemClickListener(7, this@VideoAdapter, video))
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
