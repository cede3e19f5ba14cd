/*
 * Plays a wipe between the images of a list: during each leg, the area on one side of a vertical
 * scan line shows the previous image and the other side shows the next. startAnimation(list)
 * decodes the resources while mWidth is still 0 and defers until onDraw has measured the canvas.
 * On its first pass, onDraw scales every bitmap to the canvas size. Each onDraw draws the current
 * image, composites the previous one inside mRect with SRC_ATOP, and starts a pending run. Each
 * leg's listener moves an edge of mRect; at the end value it chains the next leg, advances
 * mScanCount and mOldIndex, and invalidates. Legs alternate direction and repeat forever, or, with
 * looping off, stop after one leg per image.
 */
package com.bf.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View

import com.galvovia.camera.R

class ScanAnimationView : View {
    private var mWidth = 0
    private var mHeight = 0
    private var mStart = false
    /**
     * Number of finished legs. Taken modulo the list size, it picks the image drawn beneath the
     * overlay.
     */
    private var mScanCount = 0
    private var mEnableLoop = true
    /**
     * Set when a non-looping run ends; from then on onDraw no longer draws the scan line.
     */
    private var misFinishScan = false
    /**
     * Null until the first onDraw that has images. It also gates the overlay, so
     * createOverlayBitmap returns a blank bitmap before scaling.
     */
    private var mMatrix: Matrix? = null
    private val mImagList = ArrayList<Int>()
    private val mListBitmap = ArrayList<Bitmap>()
    private val mBitmapPaint = Paint()
    /**
     * Region where the previous image is shown; each leg shrinks it from one side.
     */
    private val mRect = Rect(0, 0, 0, 0)

    // 重点Xfermodel
    private val mRectPaint = Paint()
    /**
     * SRC_ATOP keeps the overlay only where the layer already has pixels, that is, over the
     * current image.
     */
    private val mModel = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

    //示例  一些动画相关的属性
    private var mScanLinePaint = Paint()
    private var mScanTime = 2000L // 扫描时长
    /**
     * Index of the image shown inside mRect. -1 until the first leg ends and stands for the last
     * image, so the first wipe goes from the last image to the first.
     */
    private var mOldIndex = -1
    private var mAnimationIsLeftToRight = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        mScanLinePaint.isAntiAlias = true
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.ScanAnimationView,
                defStyleAttr,
                0
            )
            .let {
                // Defaults apply when an attribute is absent: a 10 px stroke, cyan, looping on,
                // and 2000 ms per leg.
                mScanLinePaint.strokeWidth = it.getDimension(
                    R.styleable.ScanAnimationView_sv_paintWidth,
                    10f
                )
                mScanLinePaint.color = it.getColor(
                    R.styleable.ScanAnimationView_sv_paintColor,
                    Color.parseColor("#00FFFF")
                )
                mEnableLoop = it.getBoolean(
                    R.styleable.ScanAnimationView_sv_enableLoop,
                    true
                )
                mScanTime = (it.getInteger(
                    R.styleable.ScanAnimationView_sv_scanTime,
                    2000
                )).toLong()
                it.recycle()
            }
    }

    /**
     * Copies the mRect region of the overlay image into the same position of a transparent
     * canvas-sized bitmap. Outside mRect the bitmap stays transparent, so the current image shows
     * there.
     */
    fun createOverlayBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fillPaint.color = 0xFFFFFF00.toInt()
        // 避免 创建的背景比视图还小的时候
        if (mMatrix != null) {
            if (mOldIndex == -1) {
                // 防止第一张最后一次没用过
                canvas.drawBitmap(
                    mListBitmap[mListBitmap.size - 1],
                    mRect,
                    mRect,
                    mBitmapPaint
                )
            } else {
                canvas.drawBitmap(
                    mListBitmap[mOldIndex],
                    mRect,
                    mRect,
                    mBitmapPaint
                )
            }
        }
        return bitmap
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // With no images loaded, nothing is drawn and a pending start does not run.
        if (mListBitmap.isEmpty()) return
        mWidth = canvas?.width ?: 0
        mHeight = canvas?.height ?: 0
        val bitmap = mListBitmap[mScanCount % mListBitmap.size]
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val layerId = canvas?.saveLayer(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            mRectPaint,
            Canvas.ALL_SAVE_FLAG
        )
        if (mMatrix == null) {
            // 只缩放一次
            mMatrix = Matrix()
            // The factors come from one bitmap and apply to every image. For example, a 540×960
            // image on a 1080×1920 canvas gives 2×2.
            mMatrix?.postScale(
                (canvas?.width ?: 1) / (bitmap.width * 1f),
                (canvas?.height ?: 1) / (bitmap.height * 1f)
            )
            var index = 0
            // Each entry is replaced in place by its scaled copy, so later frames and the overlay
            // draw at canvas size.
            mListBitmap.listIterator().forEach {
                mListBitmap[index] = Bitmap.createBitmap(
                    it,
                    0,
                    0,
                    it.width,
                    it.height,
                    mMatrix,
                    false
                )
                index++
            }
        }
        // With a single image, no current image is drawn under the overlay.
        if (mListBitmap.size > 1) {
            canvas?.drawBitmap(bitmap, 0f, 0f, mBitmapPaint)
        }
        if (canvas != null) {
            mRectPaint.xfermode = mModel
            canvas.drawBitmap(createOverlayBitmap(canvas.width, canvas.height), 0f, 0f, mRectPaint)
        }
        mRectPaint.xfermode = null
        canvas?.restoreToCount(layerId ?: 0)
        // Second pass of a deferred start: mWidth is now set, so this call goes on to the first
        // left-to-right leg.
        if (mStart) startAnimation(mImagList)

        if (!misFinishScan) {
            if (mAnimationIsLeftToRight) {
                canvas?.drawLine(
                    mRect.left.toFloat(),
                    0f,
                    mRect.left.toFloat(),
                    height.toFloat(),
                    mScanLinePaint
                )
            } else {
                canvas?.drawLine(
                    mRect.right.toFloat(),
                    0f,
                    mRect.right.toFloat(),
                    height.toFloat(),
                    mScanLinePaint
                )
            }
        }
    }

    /**
     * Images are decoded only in the deferred branch. Once mWidth is known, the call starts a leg
     * over the bitmaps already held and leaves imageList unread.
     */
    fun startAnimation(imageList: List<Int>) {
        if (mWidth == 0) {
            mImagList.clear()
            mImagList.addAll(imageList)
            mListBitmap.clear()
            mImagList.forEach {
                mListBitmap.add(
                    BitmapFactory.decodeResource(resources, it)
                )
            }
            mStart = true
            return
            // onDraw还未调用
        }
        mStart = false
        misFinishScan = false
        startAnimation(true)
    }

    /** The running leg, cancelled when the view leaves its window so the chain ends. */
    private var mCurrentAnimation: ValueAnimator? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCurrentAnimation?.cancel()
    }

    /**
     * @param isLeftToRight 是否从左向右，如果为false就是从右向左
     */
    fun startAnimation(isLeftToRight: Boolean) {
        // Each leg spans the measured canvas width, either 0 up to mWidth or mWidth down to 0.
        val animator = if (isLeftToRight) {
            ValueAnimator.ofInt(0, mWidth)
        } else {
            ValueAnimator.ofInt(mWidth, 0)
        }
        mCurrentAnimation = animator
        animator.duration = mScanTime
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            // The leg ends when the int animator reports its end value. From here, the parity of
            // mScanCount, not this leg's direction, picks the next leg. Trace: the 0→W leg ends at
            // count 0 (even), so the next leg runs W→0. That leg ends at count 1 (odd), so the
            // next runs 0→W.
            if ((animatedValue == mWidth && isLeftToRight) ||
                (animatedValue == 0 && !isLeftToRight)) {
                // 向右移动完毕 或者向左移动完毕
                if(mScanCount % 2 != 0 ){
                    // Odd count: a right-to-left leg has just reached 0, so the rect covers the
                    // full width and the next leg uncovers from the left.
                    mRect.left = animatedValue // 每次都从左
                    mRect.top = 0
                    mRect.right = width
                    mRect.bottom = height
                    mAnimationIsLeftToRight = true
                    try {
                        // Stops this leg before the next one is started.
                        animator.cancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.i("日志","小明，失败：${e.localizedMessage}")
                    }
                    // Without looping, a new leg starts while the count before its increment is
                    // below size-1, so n images give n legs. With 3 images, the leg ending at
                    // count 2 sets misFinishScan.
                    if(mEnableLoop){
                        startAnimation(true)
                    }
                    else if(!mEnableLoop && mScanCount < mListBitmap.size -1){
                        startAnimation(true)
                    }
                    else{
                        misFinishScan = true
                    }

                }
                else {
                    // Even count: the rect [0, end value] covers the full width after a
                    // left-to-right leg, and the next leg shrinks it from the right.
                    mRect.left = 0 // 每次都从左
                    mRect.top = 0
                    mRect.right = animatedValue
                    mRect.bottom = height
                    mAnimationIsLeftToRight = false
                    try {
                        animator.cancel()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if(mEnableLoop){
                        startAnimation(false)
                    }
                    else if(!mEnableLoop && mScanCount < mListBitmap.size -1){
                        startAnimation(false)
                    }
                    else{
                        misFinishScan = true
                    }
                }

                // The image just uncovered becomes the overlay, shown full-width, and the count
                // moves on to the next image beneath it. With 3 images at count 2, mOldIndex
                // becomes 2 and the image beneath becomes 0.
                mOldIndex = mScanCount % mListBitmap.size
                mScanCount++
                invalidate()

            } else {
                // Mid-leg frames only move one edge of mRect; onDraw places the scan line on that
                // edge.
                if (isLeftToRight) {
                    mRect.left = animatedValue // 每次都从左
                    mRect.top = 0
                    mRect.right = width
                    mRect.bottom = height
                } else {
                    mRect.left = 0 // 每次都从左
                    mRect.top = 0
                    mRect.right = animatedValue
                    mRect.bottom = height
                }
            }
        }
        animator.start()
    }

}
