package top.onehundred.ppapi;

/**
 * Stand-in for the listener of the ppapi request library, which is not served: what BaseAPI calls
 * with the outcome of a request, on the main thread.
 */
public interface APIListener {

    void onSuccess(String result);

    void onFail(int errorCode, String errorMsg);
}
