/*
 * A bottom tab bar that builds one tab view per TabItem and keeps the highlighted tab in step with
 * a ViewPager2. setTabData fills mTabList and the children of vLlTabBox in the same order, so tab
 * i's view and data share index i. A click runs changeTabIndex and then moves the pager. A page
 * change that the pager reports runs changeTabIndex through the callback registered in
 * bindViewPager2. mOldClickView records the highlighted tab, and both paths use it to skip
 * redundant work.
 */
package com.bf.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.camera.funfun.R
import com.frame.main.ext.dp2px
import com.frame.main.utils.ImageLoaderUtils
import com.galvovia.camera.databinding.ViewBottomNavigationBarBinding

class BottomNavigationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The icon strings are passed unchanged to ImageLoaderUtils.imageLoader; text becomes the tab
     * label.
     */
    data class TabItem(var selectIcon: String, var unselectIcon: String, var text: String)

    /**
     * Entry i must correspond to child i of vLlTabBox, because lookups turn a view into an index
     * with indexOfChild and then read this list.
     */
    private var mTabList = mutableListOf<TabItem>()

    //文字选中颜色
    private var mTabSelectTextColor = Color.BLACK

    //文字未选中颜色
    private var mTabUnSelectTextColor = Color.BLACK

    //控件
    private lateinit var mBinding: ViewBottomNavigationBarBinding

    //上次点击的View
    private var mOldClickView: View? = null

    /**
     * These are read with getDimension, so they are already in pixels; the text size is applied
     * with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    private var mTabIconHeight = 0f
    private var mTabIconWidth = 0f
    private var mTabTextSize = 0f
    private var mTabTextAndIconMargin = 0f
    /**
     * Passed as the smoothScroll flag of setCurrentItem when a tab is clicked.
     */
    private var mTabEnableChangePagerAnimation = false

    interface SelectCallback {
        fun onPageSelected(position: Int, tabItem: TabItem, tabView: View?)
        fun onPageScrollStateChange(state: Int)
        fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        )

        /**
         * Receives exceptions thrown while handling a page selection, including ones thrown by
         * this callback's own onPageSelected.
         */
        fun onError(e: Exception)
    }

    init {
        mBinding = ViewBottomNavigationBarBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, com.galvovia.camera.R.styleable.BottomNavigationBarView)
        mTabIconHeight = typedArray.getDimension(com.galvovia.camera.R.styleable.BottomNavigationBarView_tabIconHeight, dp2px(33f))
        mTabIconWidth = typedArray.getDimension(com.galvovia.camera.R.styleable.BottomNavigationBarView_tabIconWidth, dp2px(33f))
        mTabTextSize = typedArray.getDimension(com.galvovia.camera.R.styleable.BottomNavigationBarView_tabTextSize, dp2px(14f))
        // Both colours default to the same gray, so selected and unselected labels look alike
        // unless the attributes set them.
        mTabSelectTextColor = typedArray.getColor(com.galvovia.camera.R.styleable.BottomNavigationBarView_tabSelectTextColor, Color.parseColor("#8F8F8F"))
        mTabUnSelectTextColor = typedArray.getColor(com.galvovia.camera.R.styleable.BottomNavigationBarView_tabUnSelectTextColor, Color.parseColor("#8F8F8F"))
        mTabTextAndIconMargin = typedArray.getDimension(com.galvovia.camera.R.styleable.BottomNavigationBarView_tabTextAndIconMargin, 0f)
        mTabEnableChangePagerAnimation = typedArray.getBoolean(com.galvovia.camera.R.styleable.BottomNavigationBarView_tabEnableChangePagerAnimation, false)
        // All values are read before recycling; the TypedArray must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * Restores the previous tab to its unselected colour and icon, then highlights the given tab.
     * The given tab must be a child of vLlTabBox with a matching mTabList entry; otherwise
     * indexOfChild returns -1 and mTabList[-1] throws.
     */
    internal fun changeTabIndex(tab: View) {
        //将前一个点击的恢复成UnSelectIcon
        if (mOldClickView != null) {
            val index = mBinding.vLlTabBox.indexOfChild(mOldClickView)
            val textview = mOldClickView?.findViewById<TextView>(R.id.vTvTabName)
            val imageview = mOldClickView?.findViewById<ImageView>(R.id.vImageIcon)

            // The !! operators throw if the previous tab view lacks these ids.
            textview!!.setTextColor(mTabUnSelectTextColor)
            ImageLoaderUtils.imageLoader(context, mTabList[index].unselectIcon, imageview!!)
        }
        val index = mBinding.vLlTabBox.indexOfChild(tab)
        val textview = tab.findViewById<TextView>(R.id.vTvTabName)
        val imageview = tab.findViewById<ImageView>(R.id.vImageIcon)
        textview.setTextColor(mTabSelectTextColor)
        ImageLoaderUtils.imageLoader(context, mTabList[index].selectIcon, imageview)
        mOldClickView = tab
    }

    private var mViewPager2: ViewPager2? = null
    /**
     * Each call registers another callback, so binding the same pager twice runs every handler
     * twice.
     */
    fun bindViewPager2(viewPager2: ViewPager2, selectCallback: SelectCallback? = null) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                selectCallback?.onPageScrollStateChange(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                selectCallback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                try {
                    // The callback is reported before the early return, so it fires even when the
                    // tab is already highlighted.
                    selectCallback?.onPageSelected(
                        position,
                        mTabList[position],
                        mBinding.vLlTabBox.getChildAt(position)
                    )
                    // After a click, changeTabIndex has already run. For example, clicking tab 2
                    // sets mOldClickView to child 2, so the resulting onPageSelected(2) returns
                    // here without reloading icons.
                    if (mBinding.vLlTabBox.indexOfChild(mOldClickView) == position) {
                        return
                    }
                    // This is reached when the pager moves by swiping or by code rather than
                    // through a tab click.
                    val tab = mBinding.vLlTabBox.getChildAt(position)
                    changeTabIndex(tab)

                } catch (e: Exception) {
                    e.printStackTrace()
                    selectCallback?.onError(e)
                }
            }
        })
        mViewPager2 = viewPager2
    }

    /**
     * Looks the name up first as a drawable, then as a mipmap, in the application's package. For
     * example, a name found only in mipmap returns the mipmap id, and a name found in neither
     * returns 0.
     */
    fun getImageResourceId(resourceName: String): Int {
        var resourceId = context.resources.getIdentifier(
            resourceName,
            "drawable",
            context.applicationContext.packageName
        )

        if (resourceId == 0) {
            resourceId = context.resources.getIdentifier(
                resourceName,
                "mipmap",
                context.applicationContext.packageName
            )
        }

        // Both branches return resourceId, because the else branch only runs when it is already 0.
        return if (resourceId != 0) {
            resourceId
        } else {
            0
        }
    }

    /**
     * A null list leaves the bar unchanged. Otherwise the tabs are rebuilt and the first tab is
     * highlighted, but the pager is not moved, so a pager on page 3 still shows tab 0 highlighted
     * until the next page selection.
     */
    fun setTabData(tabList: List<TabItem>?) {
        tabList?.let {
            mTabList.clear()
            mTabList.addAll(tabList)
            mBinding.vLlTabBox.removeAllViews()
            tabList.forEachIndexed { index, tabItem ->
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.view_tab_item, mBinding.vLlTabBox, false)

                val llParam = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Applied as the label's top margin, setting the space between the label and the
                // view above it.
                llParam.topMargin = mTabTextAndIconMargin.toInt()
                itemView.findViewById<TextView>(R.id.vTvTabName).run {
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize)
                    text = tabItem.text
                    if (index == 0) {
                        // mOldClickView is reset only when the new list has at least one tab.
                        mOldClickView = itemView
                        setTextColor(mTabSelectTextColor)
                    } else {
                        setTextColor(mTabUnSelectTextColor)
                    }
                    layoutParams = llParam
                }

                itemView.findViewById<ImageView>(R.id.vImageIcon).let {
                    // The pixel sizes are truncated to Int; for example 86.6 px becomes 86.
                    val param = LinearLayout.LayoutParams(mTabIconWidth.toInt(), mTabIconHeight.toInt())
                    it.layoutParams = param
                    if (index == 0) {
                        ImageLoaderUtils.imageLoader(context, tabItem.selectIcon, it)
                    } else {
                        ImageLoaderUtils.imageLoader(context, tabItem.unselectIcon, it)
                    }
                }

                val param =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                // A width of 0 with weight 1 shares vLlTabBox's space equally, so four tabs each
                // get a quarter.
                param.width = 0
                param.weight = 1f
                param.height = LinearLayout.LayoutParams.MATCH_PARENT
                itemView.layoutParams = param
                itemView.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        // Clicking the tab that is already highlighted does nothing.
                        if (mOldClickView == v) {
                            return
                        }
                        changeTabIndex(v!!)
                        mViewPager2?.run {
                            // The index is looked up when the click happens. With no bound pager,
                            // only the bar changes.
                            setCurrentItem(
                                mBinding.vLlTabBox.indexOfChild(itemView),
                                mTabEnableChangePagerAnimation
                            )
                        }
                    }
                })
                mBinding.vLlTabBox.addView(itemView)
            }
        }
    }
}
