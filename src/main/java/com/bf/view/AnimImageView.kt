/*
 * Shows a bitmap in a frame of two stacked ImageViews and can crossfade to a new bitmap.
 * setImageBitmap either sets the front imageView directly or loads nextImageView and runs two
 * alpha animators. When the fade-in ends, a delayed post copies the latest stored bitmap into
 * imageView and restores both alphas. At rest imageView therefore shows the image and
 * nextImageView is transparent, and getTargetView exposes that front view.
 */
package com.bf.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class AnimImageView : FrameLayout {

    internal val imageView = ImageView(context)
    internal val nextImageView = ImageView(context)
    /**
     * Latest bitmap passed to setImageBitmap. The end callback reads it, so a newer call made
     * during a fade wins.
     */
    internal var bitmap: Bitmap? = null
    constructor(context: Context) : super(context) {
        nextImageView.alpha = 0.0f
        nextImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // nextImageView is added first, so imageView draws on top of it. The crossfade fades
        // imageView out while nextImageView fades in beneath it.
        addView(nextImageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        nextImageView.alpha = 0.0f
        nextImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(nextImageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun startAnimation(animTime: Long) {

        // The front view dims to 0.2 rather than 0, so the old image still shows faintly over the
        // incoming one.
        val fadeOutAnimator =  ObjectAnimator.ofFloat(imageView,"alpha",1.0f,0.2f);
        fadeOutAnimator.duration= animTime
        fadeOutAnimator.start();

        val fadeInAnimator =  ObjectAnimator.ofFloat(nextImageView,"alpha",0.2f,1.0f);
        fadeInAnimator.duration= animTime
        fadeInAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?){}
            override fun onAnimationEnd(animation: Animator?) {
                postDelayed({
                    bitmap?.apply {
                        imageView.setImageBitmap(bitmap)
                    }
                    // The reset comes after the new bitmap is in the front view, so swapping the
                    // alphas shows no jump.
                    imageView.alpha=1.0f
                    nextImageView.alpha=0.0f
                },50)
            }

            override fun onAnimationCancel(animation: Animator?){}

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        // For animTime 500, nextImageView fades in from 300 ms to 800 ms, while imageView finishes
        // fading at 500 ms.
        fadeInAnimator.startDelay= (animTime*0.6).toLong()
        fadeInAnimator.start();
    }

    fun getTargetView(): ImageView {
        return imageView
    }

    fun setImageBitmap(bm: Bitmap?, animTime: Long = 0) {

      // Stored on both paths, so an animation still running will put this bitmap into imageView
      // when it ends.
      bitmap=bm
        if (animTime <= 0) {
              imageView.setImageBitmap(bm)
        } else {
              nextImageView.setImageBitmap(bm)
              startAnimation(animTime);
        }
    }
}
