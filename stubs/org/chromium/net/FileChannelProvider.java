// Stand-in for Cronet's UploadDataProviders file-channel provider (renamed, not served here).
package org.chromium.net;

public interface FileChannelProvider {
    java.nio.channels.FileChannel getChannel() throws java.io.IOException;
}
