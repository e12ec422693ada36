/*
 * Serves three kinds of list from one adapter: audio folders, browser entries and video folders.
 * The kind is fixed by the constructor's viewType rather than chosen per row. onCreateViewHolder
 * and onBindViewHolder branch on the same value, so the holder each branch creates
 * (AudioFolderViewHolder, BrowserItemViewHolder or VideoFolderViewHolder) is always the type its bind step casts to.
 * Folder rows reuse FolderItemBinding and show a folder name, while browser rows are inflated by
 * hand and show an icon and a name. Every row gets an ItemClickListener with the adapter and its
 * item. items is untyped, so its elements must match the chosen viewType.
 */
package app.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bindings.FolderItemBinding
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.model.VideoFolderModel
import itembindings.EpisodeOrBrowserCellBinding
import listeners.ItemClickListener
import billing.skudetails.ViewFinder

// viewType selects the list shown: 0 audio folders, 1 browsers, otherwise video folders
class BrowserListAdapter(@JvmField val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var items: List<*>? = null


    /** The host (activity or fragment) that the rows' ItemClickListener opens screens from. */
    @JvmField
    var payload: Any? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder {

        // The type argument that RecyclerView passes is ignored, and every row follows the
        // adapter's fixed viewType.
        when (viewType) {

            0 -> {
                val binding: FolderItemBinding =
                    FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                val root = binding.root
                return AudioFolderViewHolder(root).also { it.binding = binding }
            }

            1 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.video_lat_adapter_browser, parent, false)
                // missingId is set before each lookup, so the exception names the first absent
                // view, either ic_browser or name_browser.
                var missingId = R.id.ic_browser
                val icBrowser = ViewFinder.findChildViewById(R.id.ic_browser, view) as ImageView?
                if (icBrowser != null) {
                    missingId = R.id.name_browser
                    val nameBrowser = ViewFinder.findChildViewById(R.id.name_browser, view) as TextView?
                    if (nameBrowser != null) {
                        // The browser row's root must be a LinearLayout, unlike the folder rows,
                        // whose root is a RelativeLayout.
                        val layout = view as LinearLayout
                        val binding = EpisodeOrBrowserCellBinding(14, layout, icBrowser, nameBrowser)
                        return BrowserItemViewHolder(layout).also { it.binding = binding }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val binding: FolderItemBinding =
                    FolderItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                val root = binding.root
                return VideoFolderViewHolder(root).also { it.binding = binding }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (viewType) {

            0 -> {
                (holder as AudioFolderViewHolder).apply {
                    Log.d("refreshWordsRecycle", "onBindViewHolder: ${items?.size}")
                    // Each element is cast to this branch's type, and an element of another type
                    // throws ClassCastException here.
                    val folder = items?.get(position) as AudioFolderModel?
                    binding.folderName.text = folder?.folderName
                    binding.root.setOnClickListener(ItemClickListener(3, this@BrowserListAdapter, folder))
                }
            }

            1 -> {
                (holder as BrowserItemViewHolder).apply {
                    Log.d("refreshWordsRecycle", "onBindViewHolder: ${items?.size}")
                    // setImageResource takes an Int resource, so the icon is set only when the
                    // item is present, while the name assignment accepts null.
                    val browser = items?.get(position) as BrowserModel?
                    if (browser != null) {
                        (binding.albumIndex as ImageView).setImageResource(browser.browserImage)
                    }
                    (binding.albumIndexLat as TextView).text = browser?.browserName

                    binding.root.setOnClickListener(
                        ItemClickListener(
                            5,
                            this@BrowserListAdapter,
                            browser
                        )
                    )
                }

            }

            else -> {
                (holder as VideoFolderViewHolder).apply {
                    Log.d("refreshWordsRecycle", "onBindViewHolder: ${items?.size}")
                    // Items for any viewType other than 0 and 1 are read as VideoFolderModel.
                    val folder = items?.get(position) as VideoFolderModel?
                    binding.folderName.text = folder?.folderName
                    binding.root.setOnClickListener(ItemClickListener(10, this@BrowserListAdapter, folder))
                }
            }
        }
    }

    override fun getItemCount(): Int {

        // All three branches return the same size, which is zero while items is null.
        return when (viewType) {
            0 -> {
                items?.size ?: 0
            }

            1 -> {
                items?.size ?: 0
            }

            else -> {
                items?.size ?: 0

            }
        }

    }
}
