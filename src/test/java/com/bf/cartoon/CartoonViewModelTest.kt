package com.bf.cartoon

import com.bf.faceDetect.FacePhotos
import com.bf.fix.FixViewModel
import com.bf.localserver.LocalServer
import com.bf.net.NetHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartoonViewModelTest {

    @After
    fun tearDown() {
        NetHost.server = null
    }

    @Test
    fun cartoonAndRepairComeBackAsPictures() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        val cartoon = FacePhotos.await<Pair<Boolean, Int?>> { done ->
            CartoonViewModel().requestCartoon(FacePhotos.uri(true), {}) { ok, bitmap -> done(ok to bitmap?.width) }
        }
        assertEquals(true to 320, cartoon)
        val fixed = FacePhotos.await<Pair<Boolean, Int?>> { done ->
            FixViewModel().requestCartoon(FacePhotos.uri(true), {}) { ok, bitmap -> done(ok to bitmap?.width) }
        }
        assertEquals(true to 320, fixed)
    }

    @Test
    fun anUnreachableServerIsAFailureAndRetryResendsThePhoto() {
        NetHost.server = "http://127.0.0.1:9"
        val model = CartoonViewModel()
        val first = FacePhotos.await<Pair<Boolean, Any?>> { done ->
            model.requestCartoon(FacePhotos.uri(true), {}) { ok, bitmap -> done(ok to bitmap) }
        }
        assertEquals(false to null, first)
        LocalServer.start(RuntimeEnvironment.getApplication())
        assertEquals(true, FacePhotos.await<Boolean> { done -> model.requestData { ok, _ -> done(ok) } })
    }
}
