/*
 * Processes a newly chosen image Uri: it loads bitmap info and checks for a face, and without one
 * asks the activity to re-pick with the same callback. With a face it starts matting. On the first
 * load the callback gets the Uri at once. Later loads update the original, then either request
 * data when the tabs are empty or re-run the sex request on a copied source list. That path
 * rebuilds the tabs, restores page, selection and current ops, reloads and calls back.
 */
package com.bf.activity

import android.net.Uri
import android.os.Handler
import androidx.viewpager2.widget.ViewPager2
import com.galvovia.camera.R

class ReUnloadUriAction(private val activity: EditActivity, private val isInit: Boolean, private val callback: (Uri) -> Unit): (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        activity.mViewModel.loadBitmapInfo(activity, uri) {
            activity.mIsReunloadBack = false
            activity.mViewModel.checkHaveFace(activity, uri) { result, _ ->
                if (result) {
                    // mBitmap must be non-null here, or the assertion throws.
                    activity.mMattingHelper.mattingBitmap(activity.mViewModel.mBitmap!!)
                    if (isInit) {
                        callback.invoke(uri)
                    } else {
                        // A failure to update the original is only printed, so the tab refresh
                        // below still runs.
                        try {
                            activity.mViewModel.updateOriginal(activity.mTabContentAdapter, uri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (activity.mTabContentAdapter.list.isEmpty()) {
                            activity.requestData(uri)
                        } else {
                            activity.mViewModel.requestSex(
                                activity,
                                activity.mViewModel.copyList(activity.mSourceData)
                            ) {
                                // Rebuild the tab content and restore the current page and selection
                                activity.mTabContentAdapter.clear()
                                activity.mTabContentAdapter.addItemIfEmpty(it)
                                activity.findViewById<ViewPager2>(R.id.vVp2Content).setCurrentItem(activity.findViewById<ViewPager2>(R.id.vVp2Content).currentItem, false)
                                // Selection is re-applied 100 ms later, using the current page and
                                // the last clicked position.
                                Handler().postDelayed({
                                    activity.mTabContentAdapter.selectItemIndex(
                                        activity.findViewById<ViewPager2>(R.id.vVp2Content).currentItem,
                                        activity.mLastClickPosition
                                    )
                                }, 100)
                                activity.unlockCate(it)
                                // The bounds check leaves mCurrentOps unchanged when the last
                                // clicked position is beyond the current page's items.
                                if (activity.mLastClickPosition < it[activity.findViewById<ViewPager2>(R.id.vVp2Content).currentItem].data.size) {
                                    activity.mCurrentOps =
                                        it[activity.findViewById<ViewPager2>(R.id.vVp2Content).currentItem].data[activity.mLastClickPosition].ops
                                }
                                activity.loadData(uri)
                                callback.invoke(uri)
                            }
                        }
                    }
                } else {
                    activity.reUnload(callback)
                }
            }
        }
    }
}
