package com.rensatia.core.system.library.reactivestreams;

/**
 * The link between a subscriber and its source: the subscriber asks for n more items or cancels.
 */
public interface Subscription {

    void request(long n);

    void cancel();
}
