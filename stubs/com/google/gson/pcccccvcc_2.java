// Stand-in for Gson's JsonIOException as the merged code names it: Gson's own exception with a message.
package com.google.gson;

public class pcccccvcc_2 extends JsonIOException {
    public pcccccvcc_2(String message) {
        super(message);
    }
}
