/*
 * Shows the sub entries of one Ops config that is passed in through the start extras.
 * startActivity stores the config, or an empty Ops when it is null, and initView reads it back. It
 * titles the top bar and fills the RecyclerView from a view-model request, or from the config's
 * own ops_subs when mount_sub_ops_id is -1. In both paths the adapter is attached only after
 * setRecyclerData has filled it. A single entry with displayStyle 5 tints the parent layout.
 */
package com.bf.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.Ops
import com.bf.commonlib.util.dp2px
import com.bf.utils.ResUnlockUtil
import com.bf.viewModel.ActivityConfigViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.frame.main.activity.BaseActivity
import com.frame.main.ext.getValue
import com.frame.main.ext.sendToActivity
import com.google.gson.Gson
import com.galvovia.camera.databinding.ActivityConfigBinding

class ConfigActivity : BaseActivity<ActivityConfigBinding>() {
  companion object {
    private const val EXTRA_CONFIG = "extra_config"

    /**
     * Passing null still starts the screen with a default Ops, so initView always finds a config
     * in the extras.
     */
    fun startActivity(c: Context, config: Ops?) {
      c.sendToActivity(ConfigActivity::class.java)
        ?.put(EXTRA_CONFIG, config ?: Ops())
        ?.go()
    }
  }

  private val mViewModel by viewModels<ActivityConfigViewModel>()
  private val mAdapter = MultiTypeAdapter()

  override fun initListener() {

  }

  override fun initAdapter() {

  }

  override fun initView() {
    // Adds 15 dp below every row, including the last one.
    viewBinding.vRvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
      ) {
        outRect.bottom = dp2px(15f)
      }
    })
    val config = getValue(EXTRA_CONFIG, Ops())
    viewBinding.vTopbar.setCenterTitle(config.ops_title)
    Log.i("输出值为",Gson().toJson(config).toString())
    // The body runs exactly once, because it ends in break.
    while (true) {
      val childId = config.mount_sub_ops_id
      // -1 means the sub entries come with the config itself; otherwise they are requested
      if (childId != -1) {
        mViewModel.showLoadingDialog(this)
        // The loading dialog is hidden only inside this callback, which receives the fetched entry
        // list.
        mViewModel.requestOpsContent(this, config) {
          mViewModel.hideLoadingDialog()
          mViewModel.setRecyclerData(this, mAdapter, it,{},viewBinding.vRvContent)
          viewBinding.vRvContent.adapter = mAdapter
          if (it.size == 1) {
            // In this branch the style is read from the passed config, while the colour is read
            // from the single fetched entry.
            val model = config.ops_property?.displayStyle ?: -1
            if (model == 5) {
              var colorInt = 0
              try {
                val colorStr = it[0].ops_property?.tabBarBackgroundColor ?: "#00FFFFFF"
                // An unparseable colour string leaves colorInt at 0, which draws as fully
                // transparent, and so does the "#00FFFFFF" default.
                colorInt = Color.parseColor(colorStr)
              } catch (e: Exception) {
                e.printStackTrace()
              }
              viewBinding.vLlParent.setBackgroundColor(colorInt)
            }
          }
        }
      } else {
        mViewModel.setRecyclerData(this, mAdapter, config.ops_subs,{},viewBinding.vRvContent)
        viewBinding.vRvContent.adapter = mAdapter
        // A null ops_subs counts as size 0, so no tint is applied.
        if ((config.ops_subs ?: arrayListOf()).size == 1) {
          val model = config.ops_subs?.get(0)?.ops_property?.displayStyle ?: -1
          if (model == 5) {
            var colorInt = 0
            try {
              val colorStr = config.ops_subs?.get(0)?.ops_property?.tabBarBackgroundColor ?: "#00FFFFFF"
              colorInt = Color.parseColor(colorStr)
            } catch (e: Exception) {
              e.printStackTrace()
            }
            viewBinding.vLlParent.setBackgroundColor(colorInt)
          }
        }
      }
      break
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // This runs on every destroy, so the id is reset however the screen is left.
    ResUnlockUtil.setUnlockMattingCateId(-10)
  }

}
