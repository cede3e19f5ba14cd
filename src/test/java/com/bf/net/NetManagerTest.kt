package com.bf.net

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bf.age.FaceAge
import com.bf.age.isMale
import com.bf.bean.HomeConfigBean
import com.bf.faceDetect.FacePhotos.await
import com.bf.localserver.LocalServer
import com.bf.merge.FaceApiUtil
import com.bf.utils.KtUtils
import com.frame.main.bean.ResultData
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NetManagerTest {
    private val url = "http://203.0.113.1:8092/resources/operation/get_ops_list"
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        LocalServer.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** 120x120 blue-grey picture, with a skin-toned face in the middle when [face]. */
    private fun picture(face: Boolean): String {
        val bm = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
        bm.eraseColor(Color.rgb(60, 80, 120))
        if (face) Canvas(bm).drawOval(30f, 20f, 90f, 100f, Paint().apply { color = Color.rgb(224, 172, 140) })
        return KtUtils.bitmapToBase64(bm)
    }

    @Test
    fun homeConfigFromAssetsAndServer() {
        val asset = await<HomeConfigBean?> { cb ->
            CoroutineScope(Dispatchers.Unconfined).launch { cb(NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_726.json").data) }
        }
        val online = await<HomeConfigBean?> { cb ->
            CoroutineScope(Dispatchers.Unconfined).launch {
                cb(NetManager.requestNetSource<HomeConfigBean>(activity, url, hashMapOf<String, Any>("opsId" to 726)).data)
            }
        }
        assertEquals(listOf("home", "found", "funnyVideo", "other", "my"), asset!!.response_data.ops.ops_subs!!.map { it.ops_property?.tabName })
        assertEquals(asset.response_data.ops.ops_subs!!.size, online!!.response_data.ops.ops_subs!!.size)
    }

    @Test
    fun missingConfigFailsWithCodeZero() {
        val asset = await<Int?> { cb ->
            CoroutineScope(Dispatchers.Unconfined).launch { cb(NetManager.getAssetsLocalJsonBean<HomeConfigBean>("config_1.json").code) }
        }
        val online = await<Int?> { cb ->
            CoroutineScope(Dispatchers.Unconfined).launch {
                cb(NetManager.requestNetSource<HomeConfigBean>(activity, url, hashMapOf<String, Any>("opsId" to 1)).code)
            }
        }
        assertEquals(0, asset)
        assertEquals(0, online)
    }

    @Test
    fun mountedConfigCallbackOnSuccessAndFailure() {
        val page = await<Any?> { cb -> NetManager.requestNetSource(activity, 677, cb) }
        val missing = await<Any?> { cb -> NetManager.requestNetSource(activity, 1, cb) }
        assertNotNull((page as JSONObject).getJSONObject("response_data").getJSONObject("ops"))
        assertNull(missing)
    }

    @Test
    fun loaderCallbacksHandTheServersDataOn() {
        val answers = mutableListOf<ResultData<Any?>>()
        val caller = Continuation<ResultData<Any?>>(EmptyCoroutineContext) { answers += it.getOrThrow() }
        val params = hashMapOf<String, Any>()
        listOf(
            NetManagerCallback2(caller, activity, url, params), NetManagerCallback13(caller, activity, url, params),
            NetManagerCallback14(caller, activity, url, params), NetManagerCallback15(caller, activity, url, params),
            NetManagerCallback16(caller, activity, url, params), NetManagerCallback17(caller, activity, url, params),
            NetManagerCallback18(caller, activity, url, params), NetManagerCallback19(caller, activity, url, params),
            NetManagerCallback20(caller, activity, url, params)
        ).forEach { it.onSuccess(JSONObject("""{"opsId":726}"""), false) }
        assertEquals(9, answers.size)
        answers.forEach { assertEquals(726.0, (it.data as Map<*, *>)["opsId"]) }
    }

    @Test
    fun ageInfoFindsTheFaceAndNoneInABlankPicture() {
        val faces = await<List<FaceAge>> { cb -> NetManager.requestAgeInfo(picture(true), cb) { throw it } }
        val none = await<List<FaceAge>> { cb -> NetManager.requestAgeInfo(picture(false), cb) { throw it } }
        assertEquals(1, faces.size)
        val box = faces[0].face_rectangle
        assertTrue(box.left in 28..32 && box.width in 58..62)
        assertTrue(none.isEmpty())
    }

    @Test
    fun faceListFindsTheFaceAndReportsAnUnreadableImage() {
        val faces = await<List<FaceAge>> { cb -> NetManager.requestFaceList(picture(true), "gender", cb) { throw it } }
        val error = await<Throwable> { cb -> NetManager.requestFaceList("not an image", "gender", { fail -> cb(AssertionError(fail)) }, cb) }
        assertEquals(1, faces.size)
        assertTrue(error.toString(), error.message!!.contains("400"))
    }

    @Test
    fun genderAndMergeThroughApiRetrofit() {
        val face = picture(true)
        val bean = ApiRetrofit.get().ageForecast(FaceApiUtil.generateFaceListParams(face, "gender")).blockingFirst()
        val merged = ApiRetrofit.get().mergeFace(FaceApiUtil.generateMergeFaceParams(picture(false), face)).blockingFirst()
        assertEquals(bean.faces[0].attributes.gender.value == "Male", bean.isMale())
        assertNotNull(KtUtils.base64ToBitmap(merged.result))
    }

    @Test
    fun cartoonAndRepairGiveClipAndImage() {
        val cartoon = await<Pair<String?, String?>> { cb -> NetManager.requestCartoon("JPCartoon", picture(true)) { a, b -> cb(a to b) } }
        val repaired = await<Pair<String?, String?>> { cb -> NetManager.requestCartoon("ConvertPhoto", picture(true)) { a, b -> cb(a to b) } }
        val failed = await<Pair<String?, String?>> { cb -> NetManager.requestCartoon("ConvertPhoto", "bad") { a, b -> cb(a to b) } }
        assertEquals(60, KtUtils.base64ToBitmap(cartoon.first)!!.width)
        assertEquals(120, KtUtils.base64ToBitmap(cartoon.second)!!.width)
        assertNotNull(KtUtils.base64ToBitmap(repaired.second))
        assertEquals(null to null, failed)
    }
}
