package com.bf.viewModel

import android.os.Looper
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BeautyViewModelTest {
    @Test
    fun fourDifferentContestantsAreDrawnFromEveryScore() {
        val drawn = HashSet<Int>()
        repeat(40) {
            val scores = BeautyActivityViewModel().getAndSetImage()
            assertEquals(4, scores.toSet().size)
            drawn += scores
        }
        assertTrue(92 in drawn)
    }

    @Test
    fun crownsFollowTheScoresAndThePickIsMarked() {
        val model = BeautyResultViewModel()
        model.setCrownIcon(mutableListOf(85, 90, 80, 88), 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(R.drawable.bbx_number_three, R.drawable.bbx_number_one, R.drawable.bbx_tran, R.drawable.bbx_number_two),
            listOf(model.imageOneCrown, model.imageTwoCrown, model.imageThreeCrown, model.imageFourCrown).map { it.value }
        )
        assertEquals(R.drawable.bbx_beauty_select_bg, model.imageTwoBg.value)
        assertEquals("90", model.imageTwoScore.value)
    }
}
