package com.rensatia.core.system.library.rxjava.internal.util;

import android.util.Log;

import com.rensatia.core.system.library.reactivestreams.Subscription;
import com.rensatia.core.system.library.rxjava.internal.subscriptions.SubscriptionHelper;

/**
 * Checks that a subscriber is subscribed at most once.
 */
public final class EndConsumerHelper {

    private EndConsumerHelper() {
    }

    /**
     * True when next may become the subscriber's Subscription. A second Subscription is cancelled
     * and refused; a refusal after a cancel is expected and not logged.
     */
    public static boolean validate(Subscription upstream, Subscription next, Class<?> consumer) {
        if (next == null) {
            throw new NullPointerException("next is null");
        }
        if (upstream != null) {
            next.cancel();
            if (upstream != SubscriptionHelper.CANCELLED) {
                Log.e("EndConsumerHelper", consumer.getName() + " was subscribed more than once");
            }
            return false;
        }
        return true;
    }
}
