// Stand-in for the Kwai ad SDK (not served here): the interstitial fragment base; d() finishes its activity.
package com.kwai.network.alliance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class y3 extends Fragment {
    public void d() {
        FragmentActivity activity = getActivity();
        if (activity != null) activity.finish();
    }
}
