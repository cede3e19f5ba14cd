package com.galvovia.camera.databinding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.galvovia.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBindingLayoutTest {
    @Test
    fun dataBindingLayoutsBindToTheirImpl() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val title = ViewTitleLayoutBinding.inflate(inflater)
        assertTrue(title is ViewTitleLayoutBindingImpl)
        assertSame(title, DataBindingUtil.getBinding<ViewDataBinding>(title.root))
        assertSame(title.root.findViewById(R.id.vTvTitle), title.vTvTitle)

        // The path of BaseSingleDataRvAdapter: inflate plainly, then bind the root.
        val page = DataBindingUtil.bind<ItemEditTabContentBinding>(inflater.inflate(R.layout.item_edit_tab_content, null))!!
        assertTrue(page is ItemEditTabContentBindingImpl)
        assertSame(page.root.findViewById(R.id.vRvContent), page.vRvContent)

        // Variable 2 is `data`: its title reaches the start button.
        val item = ItemPreviewBinding.inflate(inflater)
        assertTrue(item.setVariable(2, Ops(ops_property = OpsProperty(title = "开始"))))
        item.executePendingBindings()
        assertEquals("开始", item.vTvStartBtn.text.toString())
    }
}
