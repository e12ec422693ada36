/*
 * Shows a grid of preset link entries with a search field and an empty-state view. onCreateView
 * inflates the layout and checks that every required child exists, storing them in binding.
 * onViewCreated fills the grid with defaultBrowsers() and wires the search click and a shared
 * listener. showBrowsers later swaps the grid's items or, for an empty list, hides the grid behind
 * the empty view. binding is usable only after onCreateView has returned, since every later step
 * dereferences it with !!.
 */
package filters

import app.ui.adapter.BrowserListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import listener.ScreenButtonClickListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emptyview.EmptyViewBinding
import callbacks.BrowserSearchListener
import com.ralvanix.useful.video.R
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.view.VideoBaseActivity
import bindings.FourViewBinding
import appcontext.AppContextHolder
import listeners.ListenerHolder
import billing.skudetails.ViewFinder

class BrowserFragment : Fragment() {

    /**
     * Null until onCreateView succeeds; holds the looked-up child views, with its field second
     * used as the grid, fourth as the search button and third as the empty view.
     */
    var binding: FourViewBinding? = null
    var browserAdapter: BrowserListAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_lat_video_browser, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.browser_edit
        // Each lookup sets missingId first, so the thrown message names the first absent view: if
        // browser_edit is found but browser_recycle is not, the error reports browser_recycle.
        val browserEdit = ViewFinder.findChildViewById(R.id.browser_edit, view) as EditText?
        if (browserEdit != null) {
            missingId = R.id.browser_recycle
            val browserRecycle = ViewFinder.findChildViewById(R.id.browser_recycle, view) as RecyclerView?
            if (browserRecycle != null) {
                missingId = R.id.browser_search
                // browser_search is only checked for presence; it is not kept in the binding.
                if (ViewFinder.findChildViewById(R.id.browser_search, view) as ImageView? != null) {
                    missingId = R.id.empty_view
                    val emptyView = ViewFinder.findChildViewById(R.id.empty_view, view)
                    if (emptyView != null) {
                        val emptyViewBinding = EmptyViewBinding(emptyView as LinearLayout, 7)
                        missingId = R.id.start_search
                        val startSearch = ViewFinder.findChildViewById(R.id.start_search, view) as TextView?
                        if (startSearch != null) {
                            // The layout's root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            val root = view as LinearLayout
                            binding = FourViewBinding(root, browserEdit, browserRecycle, emptyViewBinding, startSearch, 12)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a safe cast, so the adapter gets null rather than a crash when the host activity
        // is not a VideoBaseActivity.
        val videoActivity = activity as? VideoBaseActivity
        // The grid starts from the default entries with the host activity attached, before any
        // showBrowsers call replaces them.
        browserAdapter = BrowserListAdapter(1).apply {
            val browsers = defaultBrowsers()
            this.payload = videoActivity
            this.items = browsers
        }
        val gridLayoutManager = GridLayoutManager(context, 3)
        (binding!!.second as RecyclerView).layoutManager = gridLayoutManager
        (binding!!.second as RecyclerView).adapter = browserAdapter
        // Replaces whatever listener the shared holder had with one tied to this fragment, so the
        // most recently created view wins.
        ListenerHolder.listener = BrowserSearchListener(this, 6)

        (binding!!.fourth as TextView).setOnClickListener(ScreenButtonClickListener(this, 5))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search slot lets go of this fragment with its view, unless a newer view holds it.
        if ((ListenerHolder.listener as? BrowserSearchListener)?.fragment === this) ListenerHolder.listener = null
    }

    companion object {

        @JvmStatic
        fun showBrowsers(fragment: BrowserFragment, browsers: ArrayList<BrowserModel>) {
            val videoActivity = fragment.activity as? VideoBaseActivity
            // An empty list only toggles visibility and returns early, leaving the adapter's
            // previous items in place behind the hidden grid.
            if (browsers.isEmpty()) {
                ((fragment.binding!!.third as EmptyViewBinding).root as LinearLayout).visibility = View.VISIBLE
                (fragment.binding!!.second as RecyclerView).visibility = View.GONE
                return
            }
            ((fragment.binding!!.third as EmptyViewBinding).root as LinearLayout).visibility = View.GONE
            (fragment.binding!!.second as RecyclerView).visibility = View.VISIBLE
            // If browserAdapter is null, the apply block is skipped and the grid's adapter is set
            // to null below.
            fragment.browserAdapter?.apply {
                this.payload = videoActivity
                this.items = browsers
            }
            (fragment.binding!!.second as RecyclerView).adapter = fragment.browserAdapter
        }

        @JvmStatic
        fun defaultBrowsers(): ArrayList<BrowserModel> {
            // Builds a new list of eight new models on each call, so callers can change the result
            // without affecting later calls.
            val arrayList = arrayListOf<BrowserModel>()
            val w = BrowserModel()
            w.browserImage = R.mipmap.ic_whats_app
            // Names come from string resources through AppContextHolder.getContext(), so that context
            // must be available when this runs.
            w.browserName = AppContextHolder.getContext().getString(R.string.whats_app)
            w.browserLink = "https://www.whatsapp.com/"
            arrayList.add(w)
            val i = BrowserModel()
            i.browserImage = R.mipmap.ic_instram
            i.browserName = AppContextHolder.getContext().getString(R.string.instagram)
            i.browserLink = "https://www.instagram.com/"
            arrayList.add(i)
            val s = BrowserModel()
            s.browserImage = R.mipmap.ic_snap_chat
            s.browserName = AppContextHolder.getContext().getString(R.string.snap_chat)
            s.browserLink = "https://www.snapchat.com/"
            arrayList.add(s)
            val t = BrowserModel()
            t.browserImage = R.mipmap.ic_twitter
            t.browserName = AppContextHolder.getContext().getString(R.string.twitter)
            t.browserLink = "https://twitter.com"
            arrayList.add(t)
            val f = BrowserModel()
            f.browserImage = R.mipmap.ic_face_book
            f.browserName = AppContextHolder.getContext().getString(R.string.face_book)
            f.browserLink = "https://www.facebook.com/"
            arrayList.add(f)
            val l = BrowserModel()
            l.browserImage = R.mipmap.ic_line
            l.browserName = AppContextHolder.getContext().getString(R.string.line)
            l.browserLink = "https://linecorp.com/"
            arrayList.add(l)
            val tk = BrowserModel()
            tk.browserImage = R.mipmap.ic_tik_talk
            tk.browserName = AppContextHolder.getContext().getString(R.string.tik_tok)
            tk.browserLink = "https://www.tiktok.com/"
            arrayList.add(tk)
            val y = BrowserModel()
            y.browserImage = R.mipmap.ic_youo_tu_be
            y.browserName = AppContextHolder.getContext().getString(R.string.you_tu_be)
            y.browserLink = "https://www.youtube.com/"
            arrayList.add(y)
            return arrayList
        }
    }
}
