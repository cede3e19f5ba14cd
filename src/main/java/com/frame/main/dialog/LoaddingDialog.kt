/*
 * Shows a loading dialog whose image spins endlessly. initData starts a one-second linear 0 to 360
 * degree rotation that restarts on each cycle. Both dismiss and onDestroyView cancel it, so the
 * animation stops however the dialog closes.
 */
package com.frame.main.dialog

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.frame.main.databinding.BaseDialogLoadingBinding

class LoaddingDialog : BaseFragmentDialog<BaseDialogLoadingBinding>() {

    private var animator: ObjectAnimator? = null

    override fun initListener() {

    }

    override fun dismiss() {
        super.dismiss()
        animator?.cancel()
    }

    /** A back press or an outside touch closes the dialog without dismiss(); the view goes here. */
    override fun onDestroyView() {
        super.onDestroyView()
        animator?.cancel()
    }

    override fun initData() {
        animator = ObjectAnimator.ofFloat(viewBinding.vImageLoading, "rotation", 0f, 360f)
        animator?.duration = 1000
        animator?.repeatMode = ObjectAnimator.RESTART
        // An infinite repeat never ends by itself, so it must be cancelled.
        animator?.repeatCount = ObjectAnimator.INFINITE
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }

}
