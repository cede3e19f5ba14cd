package com.bf.imageProcess.imageCollage.util

import com.bf.imageProcess.imageCollage.template.CollageTemplate

/** The host of a collage: shows the cover that follows a dragged cell. */
interface ICollage {
    fun showCollageCover(pathview: CollageNewView?, currentX: Float, currentY: Float)
    fun showMoveCover(pathview: CollageNewView?, currentX: Float, currentY: Float, distanceX: Float, distanceY: Float)
    fun moveCollageCover(currentX: Float, currentY: Float)
    fun closeCollageCover(pathView: CollageNewView?)
    fun closeCollageCover()
    fun closeCollageCoverAndChangBitmap(pathView: CollageNewView?)
    fun closeCollageCoverAndChangBitmap()
    fun showPopView(pathview: CollageNewView?)
    fun closePopView()
}

interface ITemplateChangeListener {
    fun onTemplateChanged(template: CollageTemplate?)
    fun onTypeChange(type: Ratio.RATIO?)
    fun onItemClicked(index: Int)
    fun onBackgroundChange(bean: BgBean<*>?)
}

interface IVisibleListener {
    fun onVisibleChange(visible: Boolean)
}
