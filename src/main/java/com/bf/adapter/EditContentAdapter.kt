/*
 * RecyclerView adapter for edit-model items. It reads the saved unlock map under the key
 * "unlockFunctionSign", clears the vip flag on items the map marks as unlocked, colours the
 * selected item's name and loads the cover image. Selection is changed through setSelectIndex and
 * setUnselectIndex. notificationChange reloads the map before redrawing one row.
 */
package com.bf.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.bf.MhCameraApp
import com.bf.bean.EditModelBean
import com.bf.ext.read
import com.bf.utils.ResUnlockUtil
import com.camera.funfun.R
import com.frame.main.adapter.BaseSingleDataRvAdapter
import com.frame.main.utils.ImageLoaderUtils
import com.galvovia.camera.databinding.ItemEditModulBinding

class EditContentAdapter : BaseSingleDataRvAdapter<ItemEditModulBinding, EditModelBean>() {
    var mRecyclerView: RecyclerView? = null
    fun bindingRecycler(recyclerView: RecyclerView) {
        mRecyclerView = recyclerView
    }

    private var mUnlockMap: java.util.HashMap<String, String>? = null
    fun notificationChange(itemIndex: Int) {
        // Rereads the whole map from storage, so a row unlocked since the first bind loses its vip
        // flag when redrawn.
        mUnlockMap = read(
            MhCameraApp.getApplication(), "unlockFunctionSign",
            java.util.HashMap<String, String>()
        ) as java.util.HashMap<String, String>?
        notifyItemChanged(itemIndex)
    }

    private var mSelectIndex: Int = -1
    private var mOldSelectIndex: Int = -1
    fun setSelectIndex(index: Int) {
        mSelectIndex = index
        notifyItemChanged(index)
        mOldSelectIndex = index
    }

    /**
     * With the default of -1 every row is redrawn; otherwise only the given position is.
     */
    fun setUnselectIndex(position: Int = -1) {
        mSelectIndex = -1
        if (position == -1) {
            notifyDataSetChanged()
        } else
            notifyItemChanged(position)
    }

    override fun onBindViewHolder(
        holder: BaseHolder<ItemEditModulBinding>,
        position: Int,
        viewType: Int,
        item: EditModelBean,
        dataBinding: ItemEditModulBinding
    ) {
        item.let {
            // Loaded lazily on the first bind and then reused until notificationChange replaces
            // it.
            if (mUnlockMap == null)
                mUnlockMap = read(
                    MhCameraApp.getApplication(), "unlockFunctionSign",
                    java.util.HashMap<String, String>()
                ) as java.util.HashMap<String, String>?
            if (ResUnlockUtil.isUnlockTemplate(it.ops, mUnlockMap)) {
                // Changes the bean itself, so the flag stays false for this item on later binds.
                it.ops.ops_property?.vip = false
            }
            // The key is "old_" plus the age, for example "old_30". When the property or age is
            // null, the key becomes "old_-1".
            if (mUnlockMap?.get("old_" + (it.ops.ops_property?.age ?: -1)) != null)
                it.ops.ops_property?.vip = false
            // Orange for the selected row, grey for all others.
            if (mSelectIndex == position) {
                dataBinding.vTvName.setTextColor(Color.parseColor("#FFFB9E2B"))
            } else {
                dataBinding.vTvName.setTextColor(Color.parseColor("#FF747474"))
            }
            // The image is loaded only when a local URI exists and the adapter has a context.
            it.ops.ops_property?.androidLocalUri?.also {
                context?.also {
                    ImageLoaderUtils.imageLoader(
                        it, item.ops.ops_property?.androidLocalUri,
                        dataBinding.vImageCover
                    )
                }
            }
            dataBinding.data = item.ops
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.item_edit_modul
    }

    fun getRecyclerview(): RecyclerView? {
        return mRecyclerView
    }

}
