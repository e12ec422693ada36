// Stand-in for the Google Mobile Ads SDK (not served here): the SDK's full-screen activity; the stand-in never starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
