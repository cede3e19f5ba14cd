/*
 * Acts as the callback that receives the edit categories and fills the edit screen. It builds the
 * tab bar and pager link, then asks the view model for each category's content. It records the
 * original image and checks the image at uri for a face. If a face is found, the result of
 * dealWithAction, reached directly or through requestSex, sets the activity's current ops, config
 * handle, cutout, unlocked categories, page and loaded image. A post delayed by 100 ms then
 * scrolls to and selects the chosen item. Without a face, reUnload is given a retry that calls
 * requestData again.
 */
package com.bf.activity

import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bf.adapter.EditContentVp2Adapter
import com.bf.adapter.EditTabAdapter
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.view.AutoScrollView
import com.galvovia.camera.R

/**
 * Implementing the function type lets an instance be passed anywhere a (List<Ops>) -> Unit
 * callback is expected.
 */
class RequestDataAction(private val activity: EditActivity, private val uri: Uri) :
    (List<Ops>) -> Unit {

    override fun invoke(categories: List<Ops>) {
        // Hide the tab bar when no category has a title
        val isEmpty = categories.all { it.ops_title.isNullOrEmpty() }
        if (isEmpty) {
            activity.findViewById<AutoScrollView>(R.id.vAutoScroll).visibility = View.GONE
        }
        // The adapter is set even when the bar is hidden; a tab click passes its index, which
        // becomes the pager page.
        activity.findViewById<AutoScrollView>(R.id.vAutoScroll).adapter = EditTabAdapter(categories.toMutableList(), activity, 3) {
            activity.findViewById<ViewPager2>(R.id.vVp2Content).currentItem = it
        }
        activity.mViewModel.requestTaItemContent(categories, activity) { ops, map, sexLoad ->
            activity.mViewModel.setOriginalImage(ops, uri)
            activity.mViewModel.checkHaveFace(activity, uri) { haveFace, source ->
                ops.forEach {
                    activity.mSourceData.add(EditContentVp2Adapter.EditTabContentBean(it.position, it.data.toTypedArray().clone().toMutableList()))
                }
                activity.mSourceData = activity.mViewModel.copyList(ops)
                if (haveFace) {
                    // sexLoad decides whether ops first goes through requestSex; the sexData it
                    // returns then takes the place of ops as dealWithAction's input.
                    if (sexLoad) {
                        activity.mViewModel.requestSex(activity, ops) { sexData ->
                            activity.mViewModel.dealWithAction(
                                activity.mCurrentOps,
                                sexData
                            ) { itemIndex, bean, sexOps ->
                                activity.mCurrentOps = bean.ops
                                // Built only after mCurrentOps is reassigned, so the handle wraps
                                // the chosen bean's ops rather than the previous ones.
                                activity.mConfigHandle = ConfigHandle(activity.mCurrentOps)
                                activity.mViewModel.dealWithCutout(
                                    activity.mCurrentOps,
                                    activity,
                                    activity.viewBinding.vCutout,
                                    activity.mMattingHelper,
                                    false
                                )
                                activity.unlockCate(sexOps)

                                activity.mTabContentAdapter.addItemIfEmpty(sexOps)

                                // Passing false jumps straight to bean.tabIndex without a
                                // smooth-scroll animation.
                                activity.findViewById<ViewPager2>(R.id.vVp2Content).setCurrentItem(bean.tabIndex, false)
                                activity.loadData(uri)
                                // Handler() binds to the current thread's looper. The block
                                // therefore runs only after this callback returns and at least 100
                                // ms later, once the page change and loadData have been issued.
                                Handler().postDelayed({
                                    activity.mTabContentAdapter.scrollItemIndex(
                                        itemIndex,
                                        bean.tabIndex
                                    )
                                    activity.mLastClickPosition = itemIndex

                                    // The page index is read when the delayed block runs, so it
                                    // matches bean.tabIndex only if the user has not changed pages
                                    // within the delay.
                                    activity.mTabContentAdapter.selectItemIndex(
                                        activity.findViewById<ViewPager2>(R.id.vVp2Content).currentItem,
                                        itemIndex
                                    )

                                    // For ops marked as the source image, the top bar's right
                                    // action is hidden but still keeps its space in the layout.
                                    if (bean?.ops?.ops_property?.isSourceImage == true) {
                                        activity.viewBinding.vTopbar.rightOneTextView.visibility =
                                            View.INVISIBLE
                                    }
                                }, 100)
                                // The title is set right away, before the delayed block runs, and
                                // falls back to an empty string when the title is null.
                                activity.viewBinding.vTopbar.setCenterTitle(
                                    activity?.mCurrentOps?.ops_title ?: ""
                                )
                            }
                        }
                    } else {
                        // Follows the same steps as the requestSex branch, but the content from
                        // requestTaItemContent goes straight to dealWithAction.
                        activity.mViewModel.dealWithAction(
                            activity.mCurrentOps,
                            ops
                        ) { itemIndex, bean, sexOps ->
                            activity.mCurrentOps = bean.ops
                            activity.mConfigHandle = ConfigHandle(activity.mCurrentOps)

                            activity.mViewModel.dealWithCutout(
                                activity.mCurrentOps,
                                activity,
                                activity.viewBinding.vCutout,
                                activity.mMattingHelper,
                                false
                            )
                            activity.unlockCate(sexOps)

                            activity.mTabContentAdapter.addItemIfEmpty(sexOps)

                            activity.findViewById<ViewPager2>(R.id.vVp2Content).setCurrentItem(bean.tabIndex, false)
                            activity.loadData(uri)
                            Handler().postDelayed({
                                activity.mTabContentAdapter.scrollItemIndex(
                                    itemIndex,
                                    bean.tabIndex
                                )
                                activity.mLastClickPosition = itemIndex

                                activity.mTabContentAdapter.selectItemIndex(
                                    activity.findViewById<ViewPager2>(R.id.vVp2Content).currentItem,
                                    itemIndex
                                )

                                if (bean.ops.ops_property?.isSourceImage == true) {
                                    activity.viewBinding.vTopbar.rightOneTextView.visibility =
                                        View.INVISIBLE
                                }
                            }, 100)
                            activity.viewBinding.vTopbar.setCenterTitle(activity?.mCurrentOps?.ops_title ?: "")
                        }
                    }
                } else {
                    // The retry lambda passes its argument straight to requestData, so the whole
                    // load can run again from the start.
                    activity.reUnload({
                        activity.requestData(it)
                    }, true)
                }
            }
        }
    }
}
