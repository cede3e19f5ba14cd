package com.bf.viewModel

import com.bf.bean.HomeConfigBean
import com.bf.home.FoundFragment
import com.bf.home.fragments.FragmentHome
import com.bf.home.fragments.FragmentMe
import com.bf.home.fragments.FragmentVideo
import com.bf.fragment.ConfigFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private fun config() = RuntimeEnvironment.getApplication().assets.open("config_726.json").reader().use {
        Gson().fromJson(it, HomeConfigBean::class.java)
    }

    @Test
    fun tabsFollowTheConfigAndDropFunnyVideoInCheckMode() {
        val open = MainViewModel()
        val pages = open.requestFragmentList(false, config()).map { it.javaClass }
        assertEquals(listOf(FragmentHome::class.java, FoundFragment::class.java, FragmentVideo::class.java, ConfigFragment::class.java, FragmentMe::class.java), pages)
        assertEquals(pages.size, open.requestTabList().size)

        val check = MainViewModel()
        val checkPages = check.requestFragmentList(true, config()).map { it.javaClass }
        assertEquals(pages - FragmentVideo::class.java, checkPages)
        assertEquals(checkPages.size, check.requestTabList().size)
    }
}
