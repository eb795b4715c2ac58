/*
 * Fixed request defaults: POST as the method and a 30-second timeout, as constants only, and the
 * private constructor prevents instances.
 */
package com.rensatia.core;

import com.rensatia.core.seeds.connectivity.http.RequestMethod;

import java.time.Duration;

/**
 * Defaults for XHttp requests.
 */
public final class Env {

    public static final RequestMethod DEFAULT_SERVICE_REQUEST_METHOD = RequestMethod.POST;
    public static final Duration DEFAULT_SERVICE_TIMEOUT = Duration.ofSeconds(30);

    private Env() {
    }
}
