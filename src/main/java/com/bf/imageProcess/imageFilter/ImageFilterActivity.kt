package com.bf.imageProcess.imageFilter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.PieFilterTransformation
import com.bf.BaseFuncActivity
import com.bf.base.BFBaseActivity
import com.bf.view.AutoScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.camera.funfun.R
import com.galvovia.camera.databinding.ActivityImageFilterBinding

/** One photo with a filter applied: categories, then their filters; save and share the result. */
class ImageFilterActivity : BaseFuncActivity() {
    private lateinit var binding: ActivityImageFilterBinding
    private var uri: Uri? = null
    private var cateIndex = 0
    private var filterIndex = -1
    private var result: Bitmap? = null

    override fun getTitleString(): String = getString(R.string.collage_filter)

    override fun getLayoutResId(): Int = R.layout.activity_image_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageFilterBinding.bind(findViewById<FrameLayout>(R.id.frame_content).getChildAt(0))
        uri = intent.getParcelableExtra(EXTRA_URI)
        cateIndex = intent.getIntExtra(EXTRA_CATE_INDEX, 0).coerceIn(0, CATEGORIES.size - 1)
        binding.imageFilterList.adapter = FilterAdapter()
        binding.imageFilterCategory.selectedIndex = cateIndex
        binding.imageFilterCategory.adapter = object : AutoScrollView.Adapter {
            override fun getItemWidth() = (72 * resources.displayMetrics.density).toInt()
            override fun getCount() = CATEGORIES.size
            override fun getView(index: Int): View = TextView(this@ImageFilterActivity).apply { setText(CATEGORIES[index].first) }
            override fun updateView(view: View, selected: Boolean) {
                (view as TextView).setTextColor(if (selected) Color.BLACK else Color.GRAY)
            }
            override fun onSelected(index: Int) {
                cateIndex = index
                binding.imageFilterList.adapter?.notifyDataSetChanged()
            }
        }
        applyFilter(-1)
    }

    /** Shows the photo through filter [index] of the current category (the photo itself for -1). */
    private fun applyFilter(index: Int) {
        filterIndex = index
        binding.progressBar.start()
        var request = Glide.with(this).asBitmap().load(uri)
        if (index >= 0) {
            request = request.transform(PieFilterTransformation(ColorFilterSource(this, CATEGORIES[cateIndex].second[index])))
        }
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                binding.progressBar.stop()
                result = resource
                binding.imageViewFilter.setImageBitmap(resource)
                setCurItem("$cateIndex-$index")
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                binding.progressBar.stop()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun onSaveClick() {
        result?.let {
            save(it)
            putSavedItem("$cateIndex-$filterIndex")
        }
    }

    override fun onShareClick() {
        result?.let { share(it) }
    }

    private inner class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = CATEGORIES[cateIndex].second.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (56 * resources.displayMetrics.density).toInt()
            return object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
            }) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.setBackgroundColor(CATEGORIES[cateIndex].second[position])
            holder.itemView.setOnClickListener { applyFilter(holder.adapterPosition) }
        }
    }

    companion object {
        const val EXTRA_URI = "extra_uri"
        const val EXTRA_CATE_INDEX = "extra_cate_index"

        /** The built-in filters by category: each filter is the colour its style image is made of. */
        val CATEGORIES = listOf(
            R.string.collage_filter_warm to intArrayOf(Color.parseColor("#FFB74D"), Color.parseColor("#F06292"), Color.parseColor("#FFF176")),
            R.string.collage_filter_cool to intArrayOf(Color.parseColor("#4FC3F7"), Color.parseColor("#81C784"), Color.parseColor("#9575CD"))
        )

        fun start(context: Activity, uri: Uri, isReward: Boolean, cateIndex: Int = 0) {
            context.startActivity(Intent(context, ImageFilterActivity::class.java)
                .putExtra(EXTRA_URI, uri)
                .putExtra(BFBaseActivity.EXTRA_IS_UNLOCKED, isReward)
                .putExtra(EXTRA_CATE_INDEX, cateIndex))
        }
    }
}
