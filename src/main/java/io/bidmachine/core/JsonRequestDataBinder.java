/*
 * Encodes a NetworkRequest body as JSON. prepareHeaders sets a UTF-8 JSON content type, and
 * obtainData serializes the JSONObject to UTF-8 bytes, so the declared charset matches the bytes
 * that are sent.
 */
package io.bidmachine.core;

import androidx.annotation.Nullable;

import java.net.URLConnection;

import org.json.JSONObject;

public abstract class JsonRequestDataBinder
        extends NetworkRequest.RequestDataBinder<NetworkRequest<JSONObject, Object, Object>, JSONObject> {
    
    @Override
    public void prepareHeaders(NetworkRequest<JSONObject, Object, Object> request, URLConnection urlConnection) {
        urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
    }
    
    @Nullable
    @Override
    public byte[] obtainData(NetworkRequest<JSONObject, Object, Object> request,
                             URLConnection urlConnection,
                             @Nullable JSONObject data) throws Exception {
        // A null data object yields a null body rather than the text "null".
        return data != null ? data.toString().getBytes("UTF-8") : null;
    }
}
