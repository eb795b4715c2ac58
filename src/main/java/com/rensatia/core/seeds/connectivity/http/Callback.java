package com.rensatia.core.seeds.connectivity.http;

/**
 * This interface can be used to interact method request with XHttp.
 *
 * @see Response
 * @see RequestMethod
 */
public interface Callback {
    /**
     * Called from inside the XAsync task only after a body was read, never on failure.
     */
    void onResponse(Response response);
}
