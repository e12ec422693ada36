/*
 * Shows skit albums in a RecyclerView. Each row has a rounded image loaded by Glide from hjsgzhinc
 * and a tag label taken from slncboeova. The tag's background depends on whether that text equals
 * "HOT". A row tap opens SkitsEpisodesActivity with the album as album_model. items and activity are set from outside,
 * and taps do nothing while activity is null.
 */
package app.ui.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import billing.skudetails.ViewFinder
import com.bumptech.glide.Glide
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.ServerSkitsAlbumModel
import com.ralvanix.video.view.SkitsEpisodesActivity
import com.ralvanix.video.view.VideoBaseActivity
import com.google.android.material.imageview.ShapeableImageView
import skitbinding.SkitAlbumBinding

class SkitsAllAdapter : RecyclerView.Adapter<SkitAlbumViewHolder>() {
    var items: List<*>? = null
    var activity: VideoBaseActivity? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkitAlbumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.skit_album_adapter_lat, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.skit_album_img
        val skitAlbumImg = ViewFinder.findChildViewById(R.id.skit_album_img, view) as ShapeableImageView?
        if (skitAlbumImg != null) {
            missingId = R.id.skit_album_lat
            // skit_album_lat is only checked for presence and is left out of the binding.
            if (ViewFinder.findChildViewById(R.id.skit_album_lat, view) != null) {
                missingId = R.id.tags_lat
                val tagsLat = ViewFinder.findChildViewById(R.id.tags_lat, view) as RelativeLayout?
                if (tagsLat != null) {
                    missingId = R.id.tags_text
                    val tagsText = ViewFinder.findChildViewById(R.id.tags_text, view) as TextView?
                    if (tagsText != null) {
                        val root = view as RelativeLayout
                        val binding = SkitAlbumBinding(root, skitAlbumImg, tagsLat, tagsText)
                        val viewHolder = SkitAlbumViewHolder(root)
                        viewHolder.binding = binding
                        return viewHolder
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: SkitAlbumViewHolder, position: Int) {
        Log.d("refreshWordsRecycle", "onBindViewHolder: " + items?.size)
        // A null element gives a null model. The image then shows the placeholder and the tag text
        // is cleared to null.
        val model = (items?.get(position) as ServerSkitsAlbumModel.Album?)

        Glide.with(holder.itemView)
            .load(model?.hjsgzhinc)
            .placeholder(R.mipmap.ic_skit_default)
            .into(holder.binding.skitAlbumImg)
        holder.binding.tagsText.text = model?.slncboeova
        // The match is exact and case-sensitive: "HOT" gets bg_hot, while "Hot", null or any other
        // text gets bg_not_hot. Both branches set a background, so a recycled row never keeps the
        // previous one.
        val isHot = (model?.slncboeova == "HOT")
        if (isHot) {
            holder.binding.tagsLat.setBackgroundResource(R.mipmap.bg_hot)
        } else {
            holder.binding.tagsLat.setBackgroundResource(R.mipmap.bg_not_hot)
        }
        // A tap opens that album's episodes.
        holder.binding.root.setOnClickListener {
            activity?.let { host ->
                host.startActivity(Intent(host, SkitsEpisodesActivity::class.java).putExtra("album_model", model))
            }
        }
    }

    override fun getItemCount(): Int {
        // Zero rows while items is null.
        return if (items == null) 0 else items!!.size
    }
}
