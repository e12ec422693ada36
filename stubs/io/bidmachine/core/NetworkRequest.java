// Stand-in for the BidMachine ad SDK (not served here): a network request that a subclass processes into a state, a result or an error, with the body binder it is sent with.
package io.bidmachine.core;

import java.net.URLConnection;

public abstract class NetworkRequest<RequestData, Response, Error> {
    public enum State { Idle, Success, Fail }

    public interface Callback<Response, Error> {
        void onSuccess(Response result);

        void onFail(Error error);
    }

    public Callback<Response, Error> callback;
    public State currentState = State.Idle;
    public Response requestResult;
    public Error errorResult;
    public volatile boolean canceled;

    public abstract void process();

    public boolean isCanceled() {
        return canceled;
    }

    public abstract static class RequestDataBinder<Request, Data> {
        public abstract void prepareHeaders(Request request, URLConnection urlConnection);

        public abstract byte[] obtainData(Request request, URLConnection urlConnection, Data data) throws Exception;
    }
}
