package com.frame.main.dialog

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.frame.main.databinding.BaseDialogLoadingBinding

class LoaddingDialog : BaseFragmentDialog<BaseDialogLoadingBinding>() {

    private var animal: ObjectAnimator? = null

    override fun initListener() {

    }

    /**
     * Without cancelling, the infinitely repeating animator keeps running after the dialog is
     * gone.
     */
    override fun dismiss() {
        super.dismiss()
        animal?.cancel()
    }

    /** A back press or an outside touch closes the dialog without dismiss(); the view goes here. */
    override fun onDestroyView() {
        super.onDestroyView()
        animal?.cancel()
    }

    override fun initData() {
        // One full turn per second, linear so the speed stays even when each turn repeats.
        animal = ObjectAnimator.ofFloat(viewBinding.vImageLoading, "rotation", 0f, 360f)
        animal?.duration = 1000
        animal?.repeatMode = ObjectAnimator.RESTART
        animal?.repeatCount = ObjectAnimator.INFINITE
        animal?.interpolator = LinearInterpolator()
        animal?.start()
    }

}
