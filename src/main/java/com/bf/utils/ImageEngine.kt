/*
 * Adapts the picture selector library's image-loading interface to Glide: each override starts a
 * Glide request bound to the given context and loads the url string into imageView. Only
 * loadAsGifImage asks Glide to decode an animated GIF; the others let Glide choose the decoder
 * from the data.
 */
package com.bf.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

class ImageEngine : com.luck.picture.lib.engine.ImageEngine {

    override fun loadAsGifImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .asGif()
            .load(url)
            .into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * Glide.with(context) ties the request to that context's lifecycle, so it is cleared when an
     * Activity context is destroyed.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * Loads into imageView exactly like the three-argument loadImage, whether or not longImageView
     * or callback is given.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }
}
