/*
 * Runs a NetworkRequest synchronously on the executing thread and then reports the outcome:
 * onSuccess with requestResult when the state is Success, otherwise onFail with errorResult.
 */
package io.bidmachine.core;

public final class RequestRunnable implements Runnable {
    
    final NetworkRequest request;
    
    private RequestRunnable(NetworkRequest request) {
        this.request = request;
    }
    
    @Override
    public void run() {
        request.process();
        // Nothing is reported when no callback is set or the request was canceled, even if
        // processing finished.
        if (request.callback != null && !request.isCanceled()) {
            if (request.currentState == NetworkRequest.State.Success) {
                request.callback.onSuccess(request.requestResult);
            } else {
                request.callback.onFail(request.errorResult);
            }
        }
    }
    
    public RequestRunnable(NetworkRequest request, RequestCallbackMarker marker) {
        this(request);
    }
}
