// Stand-in for Glide's asset-path fetcher as the merged code names it: Glide's own stream fetcher for an asset path.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class vppcpcvvc_2 extends StreamAssetPathFetcher {
    public vppcpcvvc_2(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
    }
}
