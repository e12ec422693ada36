// Stand-in for Gson's JsonIOException as the merged code names it (final in Gson): a Gson parse exception with a message.
package com.google.gson;

public class pcccccvcc_2 extends JsonParseException {
    public pcccccvcc_2(String message) {
        super(message);
    }
}
