// View binding of layout/folder_item.xml, the folder row of BrowserListAdapter (modes 0 and 2): folder_name.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.ralvanix.useful.video.R;

public final class FolderItemBinding {

    private final RelativeLayout rootView;

    public final MaterialTextView folderName;

    private FolderItemBinding(RelativeLayout rootView, MaterialTextView folderName) {
        this.rootView = rootView;
        this.folderName = folderName;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /** Inflates a row for parent without attaching it: the RecyclerView adds the row itself. */
    public static FolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.folder_item, parent, false));
    }

    public static FolderItemBinding bind(View rootView) {
        MaterialTextView folderName = rootView.findViewById(R.id.folder_name);
        if (folderName == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.folder_name));
        }
        return new FolderItemBinding((RelativeLayout) rootView, folderName);
    }
}
