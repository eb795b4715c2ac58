package com.rensatia.core.system.library.rxjava.internal.subscriptions;

import com.rensatia.core.system.library.reactivestreams.Subscription;

/**
 * CANCELLED marks a subscriber whose Subscription was cancelled; requests to it are ignored.
 */
public enum SubscriptionHelper implements Subscription {
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }
}
