/*
 * A single observer whose atomic reference holds the upstream Disposable from onSubscribe, or the
 * DISPOSED marker once it terminates or is disposed. onSuccess and onError each store DISPOSED
 * before running their step, and a throwable from either step is reported rather than thrown. The
 * callbacks are fixed at construction to RxJava's empty consumer and ON_ERROR_MISSING.
 */
package rx.observer;

import accessibility.AccessibilityChecker;

import com.android.billingclient.api.p_2;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.SingleObserver;

import io.reactivex.exceptions.ProtocolViolationException;

import rx.disposable.DisposedDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements SingleObserver, Disposable {

    public final Consumer<? super Throwable> errorAction;
    public final Consumer<Object> scheduler;

    public CallbackObserver() {
        Consumer<Object> success = Functions.emptyConsumer();
        Consumer<Throwable> error = Functions.ON_ERROR_MISSING;
        this.scheduler = success;
        this.errorAction = error;
    }

    @Override // observers.ResultObserver
    public final void onSuccess(Object obj) {
        // DISPOSED is stored before the callback runs, so isDisposed is already true inside it;
        // lazySet is an ordered write that other threads may see slightly later.
        lazySet(DisposedDisposable.DISPOSED);
        try {
            this.scheduler.getClass();
        } catch (Throwable th) {
            // A throwable from the success step goes to p_2.X and is then reported, never rethrown
            // upstream.
            p_2.X(th);
            AccessibilityChecker.reportError(th);
        }
    }

    @Override // observers.ResultObserver
    public final void onError(Throwable th) {
        lazySet(DisposedDisposable.DISPOSED);
        try {
            this.errorAction.accept(th);
        } catch (Throwable th2) {
            p_2.X(th2);
            // The original error and the consumer's own failure are wrapped together so that
            // neither is lost.
            AccessibilityChecker.reportError(new CompositeException(th, th2));
        }
    }

    @Override // disposables.Disposable
    public final void dispose() {
        DisposedDisposable.disposeAtomic(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposedDisposable.DISPOSED;
    }

    @Override // observers.ResultObserver
    public final void onSubscribe(Disposable disposable) {
        // Only the first disposable is kept; a later one is disposed and reported.
        while (!compareAndSet(null, disposable)) {
            // If the slot reads null again after a failed compare, the swap is retried.
            if (get() == null) {
                continue;
            }
            disposable.dispose();
            // If the observer was already disposed, the late disposable is still disposed but no
            // violation is reported.
            if (get() != DisposedDisposable.DISPOSED) {
                AccessibilityChecker.reportError(new ProtocolViolationException("Disposable already set!"));
            }
            break;
        }
    }
}
