package com.bf.cutout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.bf.commonlib.util.dp2px
import com.bf.commonlib.util.screenWidth
import com.bf.cutout.bean.CutCateData
import com.bf.cutout.bean.CutoutData
import com.bf.download.DownloadMgr
import com.bf.download.ResRequest
import com.bf.net.NetHost
import com.bf.utils.toastShortInCenter
import com.bumptech.glide.Glide
import java.io.File

/**
 * The templates of one category in a grid. A tap on a template first fetches it into
 * [CutoutData.cutoutDir] when it is not there yet, then hands it to the listener.
 */
class BfCutMainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(data: CutoutData)
    }

    private var listener: OnItemClickListener? = null
    private var items: List<CutoutData> = emptyList()
    private var isReward = false

    init {
        layoutManager = GridLayoutManager(context, 3)
        adapter = ItemAdapter()
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun update(category: CutCateData, isReward: Boolean) {
        items = category.list
        this.isReward = isReward
        adapter?.notifyDataSetChanged()
    }

    private fun onItemClick(data: CutoutData) {
        if (File(CutoutData.cutoutDir, data.bg).exists()) {
            listener?.onItemClick(data)
            return
        }
        val dir = File(context.externalCacheDir ?: context.cacheDir, "download").absolutePath
        val fileName = data.url.substringAfterLast('/')
        AndroidNetworking.download(NetHost.at(data.url), dir, fileName).setTag(fileName).build()
            .startDownload(ResRequest(data, data.url, dir, fileName, object : DownloadMgr.Listener {
                override fun onDownloadComplete(data: Any) {
                    listener?.onItemClick(data as CutoutData)
                }

                override fun onError(anError: ANError?) {
                    toastShortInCenter(context, "下载失败")
                }
            }))
    }

    private class Holder(val root: FrameLayout, val image: ImageView, val lock: TextView) : ViewHolder(root)

    private inner class ItemAdapter : Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val size = (screenWidth() - dp2px(32f)) / 3
            val root = FrameLayout(parent.context).apply { layoutParams = LayoutParams(size, size) }
            val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val lock = TextView(parent.context).apply {
                text = "VIP"
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#FA922B"))
            }
            root.addView(image, FrameLayout.LayoutParams(size, size))
            root.addView(lock, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
            return Holder(root, image, lock)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val data = items[position]
            Glide.with(holder.image).load(NetHost.at(data.preview)).into(holder.image)
            holder.lock.visibility = if (CutRewardController.isUnlocked(data, isReward)) GONE else VISIBLE
            holder.root.setOnClickListener { onItemClick(data) }
        }
    }
}
