/*
 * Fills a two-column grid with the audio folders held in AdState.audioFolders and lets the search
 * slot in ListenerHolder reach this fragment. onCreateView builds the binding that the other
 * methods dereference, so onViewCreated, showFolders and searchFolders must run while the view
 * exists. When no folders are shown, a click on the load view goes through PermissionClickListener
 * to requestPermission, and the result arrives in AudioFolderPermissionCallback. loadFolders
 * starts ReloadAudiosCoroutine in the background. showFolders redraws the grid from whatever list
 * it is given and rebuilds the adapter and layout manager each time.
 */
package app.audio

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.AdState
import com.ralvanix.useful.video.R
import app.ui.adapter.BrowserListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import binding.AudioFolderBinding
import com.permissionx.guolindev.PermissionX
import listeners.ListenerHolder
import events.FolderOrPresetSearchListener
import billing.skudetails.ViewFinder

/**
 * Shows audio folders in a two-column grid. When there are none, the empty view offers a
 * permission request.
 */
class AudioFolderFragment : Fragment() {

    private var adapter: BrowserListAdapter? = null
    private var binding: AudioFolderBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(
            "video_VideoFolderFragment",
            "initVideoFolderView: ",
        )
        // Folders are read from AdState.audioFolders, which may be null. Null is treated the same
        // as empty.
        val foldersData = AdState.audioFolders

        Log.d(
            "video_VideoFolderFragment",
            "initRecycleView: ${foldersData?.size}",
        )


        // isNullOrEmpty smart-casts foldersData to non-null in the else branch, which lets
        // filterNotNull run without a safe call.
        if (foldersData.isNullOrEmpty()) {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.audioFolderRecycle.visibility = View.GONE
            // Mode 0 here and mode 1 in showFolders both lead to requestPermission, as
            // PermissionClickListener's code shows.
            binding!!.latLoadAudio.setOnClickListener(PermissionClickListener(this, 0))
        } else {
            binding!!.emptyView.visibility = View.GONE
            binding!!.audioFolderRecycle.visibility = View.VISIBLE
            adapter = BrowserListAdapter(0)
            val layoutManager = GridLayoutManager(context, 2)
            binding!!.audioFolderRecycle.layoutManager = layoutManager
            adapter?.payload = this
            // Null folders are dropped and the rest are copied into a new MutableList<Any>, so
            // adding to or removing from AdState.audioFolders later does not change the adapter's
            // item list.
            adapter?.items = foldersData.filterNotNull().toMutableList<Any>()
            binding!!.audioFolderRecycle.adapter = adapter
        }
        // Assigns a FolderOrPresetSearchListener bound to this fragment as the ListenerHolder listener.
        ListenerHolder.listener = FolderOrPresetSearchListener(this, 19)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search slot lets go of this fragment with its view, unless a newer view holds it.
        if ((ListenerHolder.listener as? FolderOrPresetSearchListener)?.target === this) ListenerHolder.listener = null
    }

    /**
     * From API 33, audio access is requested with READ_MEDIA_AUDIO. Older versions use
     * READ_EXTERNAL_STORAGE. The callback's mode tells the two paths apart.
     */
    fun requestPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_MEDIA_AUDIO)
                .request(AudioFolderPermissionCallback(this, 0))
        } else {
            PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(AudioFolderPermissionCallback(this, 1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each lookup below throws NullPointerException with the missing id's resource name, so a
        // layout that lacks any of the three views fails here.
        val view = inflater.inflate(R.layout.video_lat_fragment_audio_folder, container, false)
        val audioFolderRecycle: RecyclerView = ViewFinder.findChildViewById(R.id.audio_folder_recycle, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.audio_folder_recycle
                    )
                )
            )
        val emptyView: LinearLayout = ViewFinder.findChildViewById(R.id.empty_view, view) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.empty_view
                    )
                )
            )
        val latLoadAudio: LinearLayout = ViewFinder.findChildViewById(R.id.lat_load_audio, view) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.lat_load_audio
                    )
                )
            )
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        binding = AudioFolderBinding(view as RelativeLayout, audioFolderRecycle, emptyView, latLoadAudio)
        return binding!!.root
    }


    /**
     * Accepts a list of any element type, and its non-null elements become adapter items as they
     * are. A null or empty list shows the empty view and binds the load click.
     */
    fun showFolders(foldersData: ArrayList<*>?) {
        if (foldersData.isNullOrEmpty()) {
            binding!!.emptyView.visibility = View.VISIBLE
            binding!!.audioFolderRecycle.visibility = View.GONE
            binding!!.latLoadAudio.setOnClickListener(PermissionClickListener(this, 1))
        } else {
            binding!!.emptyView.visibility = View.GONE
            binding!!.audioFolderRecycle.visibility = View.VISIBLE
            val layoutManager = GridLayoutManager(context, 2)
            binding!!.audioFolderRecycle.layoutManager = layoutManager
            adapter = BrowserListAdapter(0)
            adapter?.payload = this
            adapter?.items = foldersData.filterNotNull().toMutableList<Any>()
            binding!!.audioFolderRecycle.adapter = adapter
        }
    }

    /**
     * Launches ReloadAudiosCoroutine in lifecycleScope on Dispatchers.IO.
     */
    fun loadFolders() {
        // The unchecked cast treats ReloadAudiosCoroutine as the coroutine body. It runs on the IO
        // dispatcher and is cancelled by lifecycleScope when the fragment's lifecycle is
        // destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = ReloadAudiosCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The search: the audio folders whose names contain the query (all of them for none). */
    fun searchFolders(query: String?) {
        val folders = AdState.audioFolders ?: emptyList()
        // Matching ignores case and skips folders whose name is null. Example: for "Music", "My
        // Mix" and "Podcasts", the query "MI" keeps only "My Mix", and "mu" keeps only "Music". An
        // empty match shows the empty view, exactly as having no folders does.
        showFolders(if (query.isNullOrEmpty()) ArrayList(folders) else ArrayList(folders.filter { it.folderName?.contains(query, true) == true }))
    }
}
