package me.pete.ocarinalibrary.listener;

/**
 * Called on the request's own thread, not on the main thread.
 */
public interface OnCallbackListener {
    /**
     * The request could not be completed (no connection, timeout, cancel); the message tells why.
     */
    void onFailure(String message);

    /**
     * The server answered, with any status code, including 4xx and 5xx.
     */
    void onResponse(int statusCode, String response);
}
