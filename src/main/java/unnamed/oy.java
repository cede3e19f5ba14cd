// RxAndroid's AndroidSchedulers under the placeholder name ViewRecorder calls.
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class oy {
    /** AndroidSchedulers.mainThread */
    public static Scheduler b() {
        return AndroidSchedulers.mainThread();
    }
}
