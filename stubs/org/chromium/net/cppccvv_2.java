// Stand-in for Cronet's UploadDataProviders file-channel provider (renamed, not served here).
package org.chromium.net;

public interface cppccvv_2 {
    java.nio.channels.FileChannel getChannel() throws java.io.IOException;
}
