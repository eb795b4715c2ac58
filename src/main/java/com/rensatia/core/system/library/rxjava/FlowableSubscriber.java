package com.rensatia.core.system.library.rxjava;

import com.rensatia.core.system.library.reactivestreams.Subscription;

/**
 * Receives a Subscription first, then the items it requested, then an error or completion.
 */
public interface FlowableSubscriber<T> {

    void onSubscribe(Subscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
