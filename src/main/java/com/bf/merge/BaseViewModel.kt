package com.bf.merge

import androidx.lifecycle.ViewModel
import com.camera.funfun.R

/**
 * Base of the face screens' view models: the reward and back-video ad positions they load, and the
 * raw list of merge templates.
 */
open class BaseViewModel : ViewModel() {

    open fun getRewardAdId(): String = "2034"

    open fun getVideoAdId(): String = "2283"

    open fun getTemplateResId(): Int = R.raw.animal_face_template
}
