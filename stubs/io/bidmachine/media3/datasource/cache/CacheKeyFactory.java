// Stand-in for BidMachine's renamed copy of media3 (not served; androidx.media3 lacks these members): cache keys; the static one uses the spec's key, else its URI.
package io.bidmachine.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public interface CacheKeyFactory {
    String buildCacheKey(DataSpec dataSpec);

    static String defaultCacheKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
