// The views of activity_baby_result that BabyResultActivity reads (the synthetic-views plugin is Gradle-only).
package kotlinx.android.synthetic.main.activity_baby_result

import android.app.Activity
import androidx.cardview.widget.CardView
import com.bf.commonlib.util.widget.BaseTopbarView
import com.bf.view.CornerImageView
import com.bf.view.UnlockBtnView
import com.galvovia.camera.R

val Activity.vTopbar: BaseTopbarView get() = findViewById(R.id.vTopbar)
val Activity.btn_unlock: UnlockBtnView get() = findViewById(R.id.btn_unlock)
val Activity.vImageBaby: CornerImageView get() = findViewById(R.id.vImageBaby)
val Activity.vImageMother: CornerImageView get() = findViewById(R.id.vImageMother)
val Activity.vImageFather: CornerImageView get() = findViewById(R.id.vImageFather)
val Activity.vCardContentBox: CardView get() = findViewById(R.id.vCardContentBox)
