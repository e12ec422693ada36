// Views of a video_lat_adapter_banner page (SkitsBannerAdapter), filled in by the adapter.
package bannerbinding;

import android.widget.ImageView;

public final class BannerItemBinding {
    public ImageView bannerImg;
}
