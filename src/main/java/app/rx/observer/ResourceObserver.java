package app.rx.observer;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import io.reactivex.Observer;

/**
 * An abstract Observer that allows cancellation of its subscription and
 * associated resources. Resources to be disposed together with this observer
 * are registered via {@link #add(Disposable)}.
 *
 * Use the {@link #dispose()} method to dispose the upstream and all resources.
 */
public abstract class ResourceObserver<T> implements Observer<T>, Disposable {

    /** The active subscription. */
    public final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    /** The resource composite, can never be null. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Adds a resource to this ResourceObserver.
     *
     * @param resource the resource to add, not null
     */
    public final void add(@NonNull Disposable resource) {
        // A null resource is rejected here before it reaches the composite.
        ObjectHelper.requireNonNull(resource, "resource is null");
        disposables.add(resource);
    }

    @Override
    public final void onSubscribe(@NonNull Disposable next) {
        // onStart runs only when setOnce accepts next, so a later onSubscribe call never runs
        // onStart a second time.
        if (EndConsumerHelper.setOnce(this.upstream, next, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the single upstream {@link Disposable} is set via {@link #onSubscribe(Disposable)}.
     */
    public void onStart() {
    }

    @Override
    public final void dispose() {
        // The added resources are disposed only when disposing upstream returns true.
        if (DisposableHelper.dispose(upstream)) {
            disposables.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        // Only upstream is checked; the state of the resource composite does not affect this
        // result.
        return DisposableHelper.isDisposed(upstream.get());
    }

}
