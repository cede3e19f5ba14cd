/*
 * Shows wallpaper detail pages, one per Ops item. For an item whose originalImage ends in ".mp4"
 * (any case), the preview image loads on bind and the video starts only when the page is attached
 * to the window. Other items load originalImage as the image. Each detached page releases its
 * video view, and destroyVideo releases the last video that was started.
 */
package com.bf.adapter

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.camera.funfun.R
import com.frame.main.adapter.BaseSingleDataRvAdapter
import com.frame.main.utils.ImageLoaderUtils
import com.media.VideoView
import com.galvovia.camera.databinding.ItemWallpaperDetailBinding

class WallpaperAdapter : BaseSingleDataRvAdapter<ItemWallpaperDetailBinding,Ops>() {

    /**
     * This is the video view of the most recently attached ".mp4" page, so destroyVideo can
     * release it.
     */
    private var mCurrentVideo: VideoView? = null

    fun destroyVideo() {
        mCurrentVideo?.release()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Log.i("小明","执行onDetachedFromRecyclerView")
    }

    override fun onBindViewHolder(holder: BaseHolder<ItemWallpaperDetailBinding>, position: Int, viewType: Int, item: Ops, dataBinding: ItemWallpaperDetailBinding) {
        context?.apply {
            // A video item binds only its preview still here; playback is left to
            // onViewAttachedToWindow.
            if ((item.ops_property?.originalImage?:"").endsWith(".mp4", true)) {
                ImageLoaderUtils.imageLoader(this, item.ops_property?.preview?:"", dataBinding.vImageContent)
            }else{
                ImageLoaderUtils.imageLoader(this, item.ops_property?.originalImage?:"", dataBinding.vImageContent)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHolder<ItemWallpaperDetailBinding>) {
        super.onViewAttachedToWindow(holder)
        val bean = dataList.get(holder.adapterPosition)
        if ((bean?.ops_property?.originalImage?:"").endsWith(".mp4", true)) {
            mCurrentVideo = holder.dataBinding.vVideo
            holder.dataBinding.vVideo.setPath(bean?.ops_property?.originalImage?:"")
            holder.dataBinding.vVideo.start()
        }
    }

    /**
     * The release runs for every detached page, video or not; any exception is printed and not
     * thrown.
     */
    override fun onViewDetachedFromWindow(holder: BaseHolder<ItemWallpaperDetailBinding>) {
        super.onViewDetachedFromWindow(holder)
        try {
            holder.dataBinding.vVideo.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.item_wallpaper_detail
    }
}
