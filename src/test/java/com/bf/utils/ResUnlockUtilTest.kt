package com.bf.utils

import android.content.Context
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ResUnlockUtilTest {

    @Test
    fun dailyUnlockHoldsForTodayOnlyAndTemplateUnlockForItsKey() {
        BfPrefsHelper.shared.setReviewStatusOn(false)
        BfPrefsHelper.shared.setNatureChannel(false)
        // an unlock stored yesterday is not read today
        val yesterday = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86_400_000))
        RuntimeEnvironment.getApplication().getSharedPreferences("app_func_res", Context.MODE_PRIVATE)
            .edit().putBoolean("func[3]unlocked[$yesterday]", true).commit()
        assertFalse(ResUnlockUtil.isUnlockedToday(3))
        ResUnlockUtil.setTodayUnlocked(3)
        assertTrue(ResUnlockUtil.isUnlockedToday(3))
        assertFalse(ResUnlockUtil.isUnlockedToday(4))

        val old50 = Ops(ops_property = OpsProperty(actionCode = 1, age = 50))
        val young50 = Ops(ops_property = OpsProperty(actionCode = 2, age = 50))
        val image = Ops(ops_property = OpsProperty(originalImage = "http://h/a/t1.png"))
        assertFalse(ResUnlockUtil.isUnlockTemplate(old50))
        ResUnlockUtil.unlockTemplate(old50)
        ResUnlockUtil.unlockTemplate(image)
        assertTrue(ResUnlockUtil.isUnlockTemplate(old50))
        assertTrue(ResUnlockUtil.isUnlockTemplate(Ops(ops_property = OpsProperty(originalImage = "x/t1.png")), ResUnlockUtil.unlockMapTable))
        assertFalse(ResUnlockUtil.isUnlockTemplate(young50))
        assertFalse(ResUnlockUtil.isUnlockTemplate(null))
    }
}
