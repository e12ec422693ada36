/*
 * Result of one server request: the body of a successful reply, or the failure's message.
 */
package callbacks;

public interface ResponseCallback {
    void onResponse(String response);

    void onFailed(String error);
}
