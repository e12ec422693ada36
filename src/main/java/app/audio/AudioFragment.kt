/*
 * Shows the audios of the filtered audio folders in a RecyclerView, or an empty view with a load
 * button when there are none. onCreateView builds the binding that every later step dereferences.
 * onViewCreated then either fills the list or asks once for audio permission, and updateList and
 * applyQuery rebuild the adapter from outside. Each new adapter gets the popup listener through
 * setShowPopListener, and the fragment registers itself in ListenerHolder while its view lives.
 */
package app.audio

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.AdState
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.AudioFolderModel
import com.ralvanix.video.view.VideoBaseActivity
import app.ui.adapter.AudioFolderAdapter
import billing.skudetails.ViewFinder
import com.permissionx.guolindev.PermissionX
import listeners.ListenerHolder
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.video.misc.MultiTypeHandler
import kotlinx.coroutines.CoroutineScope
import bindings.LocalAudioOrVideoFolderBinding

class AudioFragment : Fragment() {
    /**
     * Replaced whenever the list is rebuilt; setShowPopListener reaches only the adapter held here
     * at the time of the call.
     */
    var adapter: AudioFolderAdapter? = null
    var binding: LocalAudioOrVideoFolderBinding? = null
    @JvmField
    var rootView: View? = null
    /**
     * Closed by dismissPopup and onDestroyView, which both check isShowing first, so a null or
     * hidden window is left alone.
     */
    @JvmField
    var popupWindow: PopupWindow? = null

    companion object {
        /** The search: audios of the local folders whose names contain the query, or all of them. */
        @JvmStatic
        fun applyQuery(fragment: AudioFragment, query: String?) {
            val audios = ArrayList<AudioFolderModel.AudioModel>()
            // Folders are kept only when ListFilter(0) accepts them; a null folder list or null
            // audios add nothing, so the result may be empty.
            AdState.audioFolders?.filter { ListFilter(0).test(it) }?.forEach { folder -> folder.audios?.let { audios.addAll(it) } }
            // A null query passes every audio; with a query, three collected audios of which one
            // matches give a one-item list, and no match gives an empty list that shows the empty
            // view.
            updateList(fragment, if (query == null) audios else ArrayList(audios.filter { FileNameContainsPredicate(query)(it) }))
        }

        @JvmStatic
        fun updateList(fragment: AudioFragment, list: ArrayList<*>?) {
            // Null and empty lists take the same branch, which leaves any earlier adapter attached
            // to the now hidden RecyclerView.
            if (list.isNullOrEmpty()) {
                // Needs the binding from onCreateView; before that, the !! throws.
                fragment.binding!!.emptyView.visibility = View.VISIBLE
                fragment.binding!!.audioRecycle.visibility = View.GONE
                fragment.binding!!.latLoadVideo.setOnClickListener(LoadClickListener(fragment, 1))
            } else {
                fragment.binding!!.emptyView.visibility = View.GONE
                fragment.binding!!.audioRecycle.visibility = View.VISIBLE
                fragment.adapter = AudioFolderAdapter().apply {
                    activity = fragment.activity
                    items = list
                }

                fragment.binding!!.audioRecycle.layoutManager = LinearLayoutManager(fragment.context)
                fragment.binding!!.audioRecycle.adapter = fragment.adapter
                // Must follow the adapter assignment, because it attaches the popup listener to
                // whatever adapter is current.
                fragment.setShowPopListener()
            }
        }
    }

    fun dismissPopup() {
        // Only skipped when the host activity is both finishing and destroyed
        if (activity is VideoBaseActivity) {
            val baseActivity = activity as VideoBaseActivity
            if (baseActivity.isFinishing && baseActivity.isDestroyed) {
                return
            }
        }
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    fun setShowPopListener() {
        Log.d("video_AudioFragment", "setShowPopListener: $adapter")
        adapter?.listener = AudioPopupListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.video_lat_fragment_audio, container, false)
        // id always names the view about to be looked up, so a failed lookup is reported by name;
        // for example, a missing empty_view leaves id at R.id.empty_view when the exception is
        // thrown.
        var id = R.id.audio_recycle
        val recyclerView: RecyclerView? = ViewFinder.findChildViewById(R.id.audio_recycle, view) as RecyclerView?
        if (recyclerView != null) {
            id = R.id.empty_view
            val emptyView: LinearLayout? = ViewFinder.findChildViewById(R.id.empty_view, view) as LinearLayout?
            if (emptyView != null) {
                id = R.id.lat_load_video
                val latLoadVideo: LinearLayout? = ViewFinder.findChildViewById(R.id.lat_load_video, view) as LinearLayout?
                if (latLoadVideo != null) {
                    // The inflated root must be a RelativeLayout, or this cast throws.
                    binding = LocalAudioOrVideoFolderBinding((view as RelativeLayout), recyclerView, emptyView, latLoadVideo)
                    return view
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike dismissPopup, this runs without checking the host activity's state.
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
        // The search slot lets go of this fragment with its view, unless a newer view holds it.
        if ((ListenerHolder.listener as? MultiTypeHandler)?.target === this) ListenerHolder.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("video_AudioFragment", "initAudioView: ${AdState.shouldAskPermission}")
        if (AdState.shouldAskPermission) {
            // The flag is cleared before the request, so later view creations go straight to the
            // list branch, whatever the permission result.
            AdState.shouldAskPermission = false
            askAudioPermission()
        } else {
            // Uses the same folder filter as applyQuery, so with no query both paths show the same
            // audios.
            val localFolders = AdState.audioFolders?.stream()?.filter(ListFilter(0))
                ?.collect(Collectors.toList())
            if (!localFolders.isNullOrEmpty()) {
                binding!!.emptyView.visibility = View.GONE
                binding!!.audioRecycle.visibility = View.VISIBLE
                adapter = AudioFolderAdapter()
                // Flatten the audios of every folder into one list
                val audioList = ArrayList<AudioFolderModel.AudioModel>()
                for (model in localFolders) {
                    model?.audios?.let { audioList.addAll(it) }
                }
                Log.d("VideoUtils", "getAudioList: $audioList")
                binding!!.audioRecycle.layoutManager = LinearLayoutManager(context)
                adapter?.apply {
                    activity = this@AudioFragment.activity
                    items = audioList
                }
                binding!!.audioRecycle.adapter = adapter
                setShowPopListener()
            } else {
                binding!!.emptyView.visibility = View.VISIBLE
                binding!!.audioRecycle.visibility = View.GONE
                binding!!.latLoadVideo.setOnClickListener(LoadClickListener(this, 0))
            }
        }
        // Registered on every view creation, replacing any earlier holder; onDestroyView clears it
        // only while it still points at this fragment.
        ListenerHolder.listener = MultiTypeHandler(this, 17)
    }

    fun startLoading() {
        val videoBaseActivity = activity as? VideoBaseActivity
        // The dialog appears only when the host is a VideoBaseActivity; the coroutine gets that
        // activity, which may be null.
        videoBaseActivity?.showLoadingDialog()
        // The loader is cast to a suspend function type and run on the IO dispatcher in the
        // fragment's lifecycle scope, so it is cancelled when the fragment is destroyed.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = LoadLocalAudiosCoroutine(
            this,
            videoBaseActivity,
            null
        ) as suspend CoroutineScope.() -> Unit)
    }

    fun askAudioPermission() {
        // API 33 and later request READ_MEDIA_AUDIO and earlier versions READ_EXTERNAL_STORAGE;
        // the callback's second argument tells it which branch ran.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(this).permissions("android.permission.READ_MEDIA_AUDIO").request(AudioPermissionCallback(this, 0))
        } else {
            PermissionX.init(this).permissions("android.permission.READ_EXTERNAL_STORAGE").request(AudioPermissionCallback(this, 1))
        }
    }
}
