package com.rensatia.core.seeds.connectivity.http;

/**
 * <h1>BodyRequest (Connectivity)</h1> <br/>
 * Used to store properties to set the Raw Body ({@link #RAW}) or Form ({@link #FORM}).
 * <br/><br/>
 *
 * <fieldTitle>Example :</fieldTitle><br/>
 * <codeBlock>
 *     BodyRequest bodyRequest = BodyRequest.RAW // or BodyRequest.FORM
 * </codeBlock>
 *
 * @see Response
 * @see Callback
 * @see RequestMethod
 */
public enum BodyRequest {
    /**
     * RAW sends rawData as a JSON body; FORM sends the collected parts as multipart/form-data.
     */
    RAW, FORM
}
