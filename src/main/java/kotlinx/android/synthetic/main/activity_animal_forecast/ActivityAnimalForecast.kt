// The views of activity_animal_forecast that AnimalForecastActivity reads (the synthetic-views plugin is Gradle-only).
package kotlinx.android.synthetic.main.activity_animal_forecast

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bf.commonlib.util.widget.BaseTopbarView
import com.bf.view.UnlockBtnView
import com.galvovia.camera.R

val Activity.vTopbar: BaseTopbarView get() = findViewById(R.id.vTopbar)
val Activity.btn_unlock: UnlockBtnView get() = findViewById(R.id.btn_unlock)
val Activity.layout_unlock_young: FrameLayout get() = findViewById(R.id.layout_unlock_young)
val Activity.vImageFore: ImageView get() = findViewById(R.id.vImageFore)
val Activity.vImageBg: ImageView get() = findViewById(R.id.vImageBg)
val Activity.vImageResult: ImageView get() = findViewById(R.id.vImageResult)
val Activity.vCardContentBox: View get() = findViewById(R.id.vCardContentBox)
