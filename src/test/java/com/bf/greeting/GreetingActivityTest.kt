package com.bf.greeting

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bf.bean.ConfigHandle
import com.bf.bean.Ops
import com.bf.bean.OpsProperty
import com.bf.faceDetect.FacePhotos
import com.bf.utils.Lunar
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GreetingActivityTest {
    @Test
    fun code23ShowsTheDaysCardAndChangeGivesAnother() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConfigHandle(Ops(ops_property = OpsProperty(action = "appContent://23"))).dealAction(caller)
        val activity = Robolectric.buildActivity(GreetingActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val image = activity.findViewById<ImageView>(R.id.image_view)
        FacePhotos.until { image.drawable != null }
        val title = activity.findViewById<TextView>(com.x.s.ig.R.id.tv_title)
        val first = title.text.toString()
        val lunar = Lunar(Calendar.getInstance())
        assertEquals("${lunar.get_month()}月${lunar.get_date()}", activity.findViewById<TextView>(R.id.tv_date_zh).text)
        activity.findViewById<View>(R.id.btn_change).performClick()
        assertNotEquals(first, title.text.toString())
    }

    @Test
    fun aTemplatePickedFromTheGridGoesOnTheCard() {
        val activity = Robolectric.buildActivity(GreetingActivity::class.java).setup().get()
        val card = activity.findViewById<GreetingView>(R.id.greeting_view).findViewById<ImageView>(R.id.image_view)
        val grid = activity.findViewById<RecyclerView>(R.id.recycler)
        until { pixel(card) != null && grid.childCount == 3 && (0..2).all { pixel(grid.getChildAt(it)) != null } }
        val other = (0..2).map { grid.getChildAt(it) }.first { pixel(it) != pixel(card) }
        other.performClick()
        until { pixel(card) == pixel(other) }
    }

    @Test
    fun aVipTemplateNeverReachesTheCardOfAUserWhoBoughtNothing() {
        val activity = Robolectric.buildActivity(GreetingActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(com.x.s.ig.R.id.tv_title)
        val card = activity.findViewById<GreetingView>(R.id.greeting_view)
        val grid = activity.findViewById<RecyclerView>(R.id.recycler)
        until { pixel(card) != null && grid.childCount == 3 && pixel(grid.getChildAt(2)) != null }
        val vip = pixel(grid.getChildAt(2)) // template 3 is a VIP one
        grid.getChildAt(0).performClick()
        until { pixel(card) == pixel(grid.getChildAt(0)) }
        val picked = title.text.toString()
        grid.getChildAt(2).performClick()
        assertEquals(picked, title.text.toString())
        repeat(3) { // "换一张" through the whole list
            val before = pixel(card)
            activity.findViewById<View>(R.id.btn_change).performClick()
            until { pixel(card) != before }
            assertNotEquals(vip, pixel(card))
        }
    }

    private fun pixel(v: View) = ((v.findViewById<ImageView>(R.id.image_view).drawable as? BitmapDrawable)?.bitmap)?.getPixel(0, 0)

    /** Pumps the main looper with its clock moving, so layout passes (and Glide's sizing) run, until [done]. */
    private fun until(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun lunarDatesAroundTheNewYearOf2024() {
        val lunar = Lunar(GregorianCalendar(2024, Calendar.FEBRUARY, 10, 12, 0))
        assertEquals("正初一", lunar.get_month() + lunar.get_date())
        assertEquals("腊廿九", Lunar(GregorianCalendar(2024, Calendar.FEBRUARY, 8, 12, 0)).let { it.get_month() + it.get_date() })
    }
}
