// Stand-in for Glide's local-URI fetcher as the merged code names it: Glide's own stream fetcher for a content URI.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class pcpp_2 extends StreamLocalUriFetcher {
    public pcpp_2(ContentResolver resolver, Uri uri, int kind) {
        super(resolver, uri);
    }
}
