/*
 * Shows a full-screen debug list whose rows trigger test actions. onCreate sets the window flags
 * before setContentView, because requestWindowFeature must precede it, and then builds the list.
 * onResume calls initAfterResume, which runs once per instance thanks to isInited, rebuilds the
 * list and tracks setting_show. An item click maps the row's type back to a TestItemType, runs the
 * matching action, and then reports the click to the Sensors auto-track helper.
 */
package com.bf.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import com.bf.base.BFBaseActivity
import com.bf.statistics.StatisticsMgr
import com.bf.utils.ImageUtil
import com.camera.funfun.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TestActivity : BFBaseActivity(), View.OnClickListener, AdapterView.OnItemClickListener {

    private var isInited:Boolean = false

    private var mData:ArrayList<TestItemBean> = arrayListOf()
    private lateinit var mAdapter:TestItemAdapter

    companion object {
        fun start(context: Context){
            val starter = Intent(context, TestActivity::class.java)
            context.startActivity(starter)
        }
    }

    private fun initAfterResume() {

        // isInited is never reset, so later resumes skip this block and setting_show is tracked
        // once per activity instance.
        if(isInited){
            return
        }
        isInited = true

        initView()
        initEvent()

        StatisticsMgr.track("setting_show")
    }

    private fun initView(){

        mData =  arrayListOf(
                TestItemBean(TestItemType.fetchFirstPhoto.ordinal, R.drawable.setting_contact, "获取首张照片"),
        )

        mAdapter = TestItemAdapter(this, mData, 0)
        findViewById<ListView>(com.galvovia.camera.R.id.settings_list_view).adapter = mAdapter
        findViewById<ListView>(com.galvovia.camera.R.id.settings_list_view).onItemClickListener = this
    }

    private fun initEvent() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        actionBar?.hide()
        setContentView(R.layout.activity_test)

        initView()
        initEvent()
    }
    @SensorsDataInstrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // The row's type holds a TestItemType value; fetchFirstPhoto stores its ordinal 0, which
        // equals its value 0. The Int valueOf returns null for an unmatched value, and then no
        // branch runs.
        when(TestItemType.valueOf(mData[position].type)){
            TestItemType.fetchFirstPhoto -> {
                ImageUtil.getRecentPhotoFromGallery()
            }
            null -> {}
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
    override fun onResume() {
        super.onResume()
        initAfterResume()
    }
}
