// Placeholder names the code uses for library types, joined to the real library types.
package unnamed

import android.view.View

typealias lq<T> = io.reactivex.functions.Consumer<T>
typealias mq<T, R> = io.reactivex.functions.Function<T, R>
typealias qp<T> = io.reactivex.ObservableSource<T>
typealias Observable<T> = io.reactivex.Observable<T>
typealias Function<T, R> = io.reactivex.functions.Function<T, R>
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Schedulers = io.reactivex.schedulers.Schedulers
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias RxObservable<T> = io.reactivex.Observable<T>
typealias RxAndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias yy = jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
typealias Unit = kotlin.Unit
typealias UnaryAction<A, R> = (A) -> R

/** RxJava 2's schedulers under the name NetManager reads them by. */
object RxSchedulers {
    fun background(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()
}

/** kotlin.collections' IntArray.indexOf under the name BeautyResultViewModel calls. */
object n00 {
    fun s(array: IntArray, element: Int): Int = array.indexOf(element)
}

fun View.setViewBackground(color: Int) = setBackgroundColor(color)
