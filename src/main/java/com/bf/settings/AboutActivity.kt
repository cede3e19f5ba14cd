/*
 * Shows the About screen: the app name with the installed version name, a back button that
 * finishes the activity, and a debug info text that DebugInfoUtil can supply through the version
 * label. onCreate sets the layout before initView and initEvent, because both look views up in it.
 * onDestroy clears DebugInfoUtil.
 */
package com.bf.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bf.base.BFBaseActivity
import com.bf.utils.DebugInfoUtil
import com.galvovia.camera.R

class AboutActivity : BFBaseActivity(), View.OnClickListener {
    companion object {

        fun start(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }

        private const val EXTRA_INFO = "extra_img_url_info"
    }


    override fun onClick(v: View?) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.camera.funfun.R.layout.activity_about)
        initView()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        DebugInfoUtil.clear();
    }


    private fun getVn(): String {
        // This fallback is shown if the package lookup throws; any exception is swallowed so the
        // screen still opens.
        var versionName = "2.0"
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (e: Exception) {

        }
        return versionName
    }


    private fun initView() {
        var ok_btn = findViewById<Button>(R.id.ok_btn)
        ok_btn.visibility = View.GONE
        var tv_version = findViewById<TextView>(R.id.tv_version)
        tv_version.text = getString(com.qq.e.R.string.app_name) + " v" + getVn()
        // The callback shows debug_info and puts the received text in it; when it fires is up to
        // DebugInfoUtil.
        DebugInfoUtil.bind(tv_version) { info ->
            findViewById<TextView>(R.id.debug_info).visibility = View.VISIBLE
            findViewById<TextView>(R.id.debug_info).text = info
        }
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.activity_back).setOnClickListener {
            finish()
        }
    }
}
