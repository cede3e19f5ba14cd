// RxJava 2's Observable under the placeholder name and member names ViewRecorder calls.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

public final class np<T> {
    private final Observable<T> observable;

    private np(Observable<T> observable) {
        this.observable = observable;
    }

    /** Observable.intervalRange */
    public static np<Long> n(long start, long count, long initialDelay, long period, TimeUnit unit) {
        return new np<>(Observable.intervalRange(start, count, initialDelay, period, unit));
    }

    /** Observable.map */
    public <R> np<R> q(Function<? super T, ? extends R> mapper) {
        return new np<>(observable.map(mapper));
    }

    /** Observable.collect */
    public RxSingle<List<T>> b(Callable<? extends List<T>> initial, BiConsumer<? super List<T>, ? super T> collector) {
        return new RxSingle<>(observable.collect(initial, collector));
    }
}
