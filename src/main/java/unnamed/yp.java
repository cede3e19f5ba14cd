// RxJava 2's Schedulers under the placeholder name ViewRecorder calls.
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class yp {
    /** Schedulers.io */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
