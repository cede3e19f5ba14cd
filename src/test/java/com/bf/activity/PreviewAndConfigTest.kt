package com.bf.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.configView.ConfigViewPagerFragmentView
import com.bf.faceDetect.FacePhotos
import com.bf.localserver.LocalServer
import com.bf.utils.FileUtil
import com.bf.utils.ResUnlockUtil
import com.galvovia.camera.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreviewAndConfigTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServer.start(app)
    }

    @Test
    fun previewPagesTheTemplatesAndDownloadsTheChosenOne() {
        fun t(name: String) = Ops(ops_title = name, ops_property = OpsProperty(action = "appContent://2", actionCode = 2,
            isVip = false, originalImage = "https://static-res.example/files/$name"))
        val page = Ops(ops_subs = mutableListOf(t("preview_a.png"), t("preview_b.png")))
        val act = Robolectric.buildActivity(PreviewActivity::class.java, Intent(app, PreviewActivity::class.java)
            .putExtra("extra_data", page).putExtra("extra_index", 1)).setup().get()
        assertEquals(2, act.adapter.list.size)
        assertEquals(1, act.viewBinding.vVp2Content.currentItem)
        act.adapter.callback(page.ops_subs!![1])
        FacePhotos.until { FileUtil.isExit("https://static-res.example/files/preview_b.png") }
    }

    @Test
    fun configPageListsTheModulesOfItsMount() {
        val act = Robolectric.buildActivity(ConfigActivity::class.java, Intent(app, ConfigActivity::class.java)
            .putExtra("extra_config", Ops(ops_title = "more", mount_sub_ops_id = 678))).setup().get()
        val list = act.viewBinding.vRvContent
        FacePhotos.until { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun configPagerOpensOnTheGivenPageOrTheUnlockedCategory() {
        val act = Robolectric.buildActivity(ConfigActivity::class.java, Intent(app, ConfigActivity::class.java)
            .putExtra("extra_config", Ops(ops_title = "more", mount_sub_ops_id = 678))).setup().get()
        fun shown(action: String) = ConfigViewPagerFragmentView(act).apply {
            setData(Ops(ops_property = OpsProperty(action = action), ops_subs = mutableListOf(
                Ops(ops_title = "a", ops_property = OpsProperty(cateId = 5)), Ops(ops_title = "b", ops_property = OpsProperty(cateId = 7)))))
        }.findViewById<ViewPager2>(R.id.vVp2Content).currentItem
        assertEquals(1, shown("appContent://0?index=1"))
        ResUnlockUtil.setUnlockMattingCateId(7)
        try {
            assertEquals(1, shown("appContent://0"))
        } finally {
            ResUnlockUtil.setUnlockMattingCateId(-10)
        }
    }
}
