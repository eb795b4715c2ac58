package com.rensatia.core.seeds.connectivity.http;

/**
 * This interface can be used to interact method request with XHttp.
 *
 * @see Response
 * @see RequestMethod
 */
public interface Callback {
    /**
     * Called from inside the XAsync task once per request: with the status and body read, or,
     * when no answer could be read, with status 0 and no body.
     */
    void onResponse(Response response);
}
