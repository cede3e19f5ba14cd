// The views of bf_activity_cut_done that ImageShareActivity reads (the synthetic-views plugin is Gradle-only).
package kotlinx.android.synthetic.main.bf_activity_cut_done

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.camera.funfun.R
import com.rey.material.widget.ProgressView

val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.btn_share: View get() = findViewById(R.id.btn_share)
val Activity.btn_close: View get() = findViewById(R.id.btn_close)
val Activity.btn_save: TextView get() = findViewById(R.id.btn_save)
val Activity.image: ImageView get() = findViewById(R.id.image)
val Activity.tv_loading_tips: View get() = findViewById(R.id.tv_loading_tips)
val Activity.progress_bar: ProgressView get() = findViewById(R.id.progress_bar)
