// Stand-in for Glide's GifHeaderParser (renamed, not served here): its data and header.
package gif;

public class GifHeaderReader {
    public Object rawData;
    public Object header;
}
