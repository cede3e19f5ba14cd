/*
 * Handles the result of an image request for the edit screen, taking an optional base64 string. It
 * first refreshes the last-clicked tab item. Depending on the action's path, it either runs
 * face-point processing on the current bitmap or applies the current template with the base64 data
 * through the view model. Each branch shows the resulting bitmap beneath an overlay that animates
 * away, and hides the loading dialog. The callback is invoked on success and failure alike.
 */
package com.bf.activity

import android.view.View
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.utils.toastInCenter
import com.camera.funfun.R
import com.frame.main.utils.ImageLoaderUtils

class ApplyTemplateAction(private val activity: EditActivity, private val action: ConfigHandle, private val callback: () -> Unit): (String?) -> Unit {

    override fun invoke(base64: String?) {
        activity.mTabContentAdapter.notificationChange(activity.mLastClickPosition)
        // Only the string "1" selects face processing; any other path value, including null, takes
        // the template branch.
        if (action.actionPath == 1.toString()) {
            ImageLoaderUtils.imageLoader(activity, activity.mViewModel.mBitmap, activity.viewBinding.vAnimationImage)
            activity.mViewModel.getFacePoints(activity.mCurrentOps, activity) {
                if (null != it) {
                    activity.viewBinding.vImageResult.setImageBitmap(it)
                    activity.viewBinding.vAnimationImage.startAnimation({
                        activity.viewBinding.vAnimationImage.visibility = View.GONE
                        activity.mEnableSave = true
                    })
                } else {
                    toastInCenter(activity, activity.getString(R.string.appApplyFilterError))
                }
                activity.mViewModel.hideLoadingDialog()
                callback.invoke()
            }
        } else {
            ImageLoaderUtils.imageLoader(activity, activity.mCurrentOps?.ops_property?.originalImage.orEmpty(), activity.viewBinding.vAnimationImage)
            activity.mViewModel.applyTemplate(activity, activity.mCurrentOps ?: Ops(), base64.orEmpty(), { bitmap ->
                activity.mViewModel.hideLoadingDialog()
                activity.viewBinding.vImageResult.setImageBitmap(bitmap)
                // Saving stays disabled while the overlay animation plays and is enabled only once
                // it finishes.
                activity.mEnableSave = false
                activity.viewBinding.vAnimationImage.startAnimation({
                    activity.viewBinding.vAnimationImage.visibility = View.GONE
                    activity.mEnableSave = true
                })
                callback.invoke()
            }, {
                activity.mViewModel.hideLoadingDialog()
                toastInCenter(activity, activity.getString(R.string.appApplyFilterError))
                callback.invoke()
            })
        }
    }
}
