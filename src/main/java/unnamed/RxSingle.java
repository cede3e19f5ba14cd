// RxJava 2's Single under the member names ViewRecorder calls on np's collect result.
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class RxSingle<T> {
    private final Single<T> single;

    RxSingle(Single<T> single) {
        this.single = single;
    }

    /** Single.map */
    public <R> RxSingle<R> b(Function<? super T, ? extends R> mapper) {
        return new RxSingle<>(single.map(mapper));
    }

    /** Single.subscribeOn */
    public RxSingle<T> c(Scheduler scheduler) {
        return new RxSingle<>(single.subscribeOn(scheduler));
    }

    /** Single.observeOn */
    public RxSingle<T> f(Scheduler scheduler) {
        return new RxSingle<>(single.observeOn(scheduler));
    }

    /** Single.subscribe */
    public Disposable d(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return single.subscribe(onSuccess, onError);
    }
}
