/*
 * Holds one template cell and caches its image_view, so binding skips a view lookup each time.
 */
package com.bf.greeting

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.camera.funfun.R

class GreetingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val imageView: ImageView = v.findViewById(R.id.image_view)
}
