// The views of activity_cutout_list that CutoutListActivity reads (the synthetic-views plugin is Gradle-only).
package kotlinx.android.synthetic.main.activity_cutout_list

import android.app.Activity
import android.widget.TextView
import com.bf.cutout.BfCutMainView
import com.bf.view.AutoScrollView
import com.camera.funfun.R

val Activity.btn_back: TextView get() = findViewById(R.id.btn_back)
val Activity.category_view: AutoScrollView get() = findViewById(R.id.category_view)
val Activity.main_view: BfCutMainView get() = findViewById(R.id.main_view)
