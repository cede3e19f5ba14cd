package com.frame.main.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide

object ImageLoaderUtils {

    /** Loads a URL or path, a Uri, a drawable id (0 clears the view), a Bitmap or a Lottie asset name (into a LottieAnimationView) into [imageView]. */
    fun imageLoader(context: Context?, source: Any?, imageView: ImageView) {
        context ?: return
        if (imageView is LottieAnimationView && source is String && source.endsWith(".json")) return imageView.run { setAnimation(source); playAnimation() }
        when (source) {
            null -> imageView.setImageDrawable(null)
            is Int -> if (source == 0) imageView.setImageDrawable(null) else Glide.with(context).load(source).into(imageView)
            is Bitmap -> Glide.with(context).load(source).into(imageView)
            is Uri -> Glide.with(context).load(source).into(imageView)
            else -> Glide.with(context).load(com.bf.net.NetHost.at(source.toString())).into(imageView)
        }
    }
}
