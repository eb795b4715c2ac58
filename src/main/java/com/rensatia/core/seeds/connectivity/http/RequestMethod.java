package com.rensatia.core.seeds.connectivity.http;

/**
 * <h1>RequestMethod (Connectivity)</h1> <br/>
 * Used to store properties to set the request method ({@link #POST} or {@link #GET}).
 * <br/><br/>
 *
 * <fieldTitle>Example :</fieldTitle><br/>
 * <codeBlock>
 *     RequestMethod requestMethod = RequestMethod.GET // or RequestMethod.POST
 * </codeBlock>
 *
 * @see BodyRequest
 * @see Response
 * @see Callback
 */
public enum RequestMethod {
    /**
     * XHttp sends GET only for GET; every other value goes out as POST.
     */
    POST, GET
}
