package com.rensatia.core.seeds.connectivity.http;

/**
 * Status code and body of an HTTP response, handed to Callback.onResponse.
 */
public class Response {

    private int responseCode;
    private String body;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
