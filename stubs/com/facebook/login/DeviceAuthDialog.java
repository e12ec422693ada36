// Stand-in for Facebook Login's device-auth dialog (facebook-core is not served): only the cancel the app calls.
package com.facebook.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
    /** The dialog's cancel: closes it. */
    public void onCancel() {
        dismissAllowingStateLoss();
    }
}
