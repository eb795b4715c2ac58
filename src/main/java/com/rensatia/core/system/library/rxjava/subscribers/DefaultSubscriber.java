package com.rensatia.core.system.library.rxjava.subscribers;

import com.rensatia.core.system.library.reactivestreams.Subscription;
import com.rensatia.core.system.library.rxjava.FlowableSubscriber;
import com.rensatia.core.system.library.rxjava.internal.subscriptions.SubscriptionHelper;
import com.rensatia.core.system.library.rxjava.internal.util.EndConsumerHelper;

/**
 * Abstract base class for Subscriber instances.
 *
 * <p>By default this Subscriber requests <code>Long.MAX_VALUE</code> once subscribed.
 * <p>Note that calling {@code request()} from {@code onStart()} or {@code onNext()} may
 * result in the current call to {@code request()} to be run after the
 * {@code onNext()} call which can lead to out-of-order delivery, that is,
 * more {@code onNext()}s than requested.
 * <p>Use {@code request()} and {@code cancel()} directly while in any of the callbacks.
 * <p>This base class is not threadsafe and {@code onXXX} methods should be invoked
 * in a sequential manner.
 * <p>Example<pre><code>
 * Flowable.range(1, 5).subscribe(new DefaultSubscriber&lt;Integer&gt;() {
 *     Stack&lt;Integer&gt; s = new Stack&lt;Integer&gt;();
 *     protected void onStart() {
 *         request(1);
 *     }
 *     public void onComplete() {
 *         System.out.println(s.toString());
 *     }
 *     public void onError(Throwable e) { e.printStackTrace(); }
 *     public void onNext(Integer t) {
 *         s.push(t);
 *         request(1);
 *     }
 * });
 * </code></pre>
 *
 * @param <T> the received value type.
 */
public abstract class DefaultSubscriber<T> implements FlowableSubscriber<T> {

    Subscription upstream;

    @Override
    public final void onSubscribe(Subscription s) {
        // Only a Subscription accepted by validate is stored and starts onStart, so onStart runs
        // at most once for each accepted subscription.
        if (EndConsumerHelper.validate(this.upstream, s, getClass())) {
            this.upstream = s;

            // upstream is set before onStart runs, so request() calls made inside onStart reach
            // the Subscription instead of being dropped.
            onStart();
        }
    }

    /**
     * Called once the single upstream Subscription is set via onSubscribe.
     */
    protected void onStart() {
        // Default demand is unbounded; override onStart to request a smaller amount instead.
        request(Long.MAX_VALUE);
    }

    /**
     * Requests the specified amount from the upstream if its Subscription is set via
     * onSubscribe already; otherwise does nothing.
     *
     * @param n the request amount, positive
     */
    protected final void request(long n) {
        // Read the field once so the null check and the request call use the same reference.
        Subscription s = upstream;
        if (s != null) {
            s.request(n);
        }
    }

    /**
     * Cancels the Subscription set via onSubscribe.
     */
    protected final void cancel() {

        Subscription s = upstream;
        // Swapping in CANCELLED before cancelling sends any later request() call to CANCELLED
        // rather than the old Subscription.
        upstream = SubscriptionHelper.CANCELLED;
        s.cancel();

    }
}
