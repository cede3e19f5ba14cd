package com.bf.test

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.ListView
import android.widget.TextView
import com.bf.utils.ImageUtil
import com.camera.funfun.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    /** The gallery: one photo, newest first. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo.path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    companion object { lateinit var photo: File }

    @Test
    fun theRowFetchesTheFirstPhotoOfTheGallery() {
        val test = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        photo = File(test.cacheDir, "p.jpg").apply { writeBytes(byteArrayOf(1)) }
        Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY)
        val list = test.findViewById<ListView>(com.galvovia.camera.R.id.settings_list_view)
        list.measure(0, 0); list.layout(0, 0, 400, 400)
        assertEquals("获取首张照片", list.getChildAt(0).findViewById<TextView>(R.id.settings_item_label).text)
        list.performItemClick(list.getChildAt(0), 0, 0)
        assertEquals(photo, ImageUtil.getRecentPhotoFromGallery())
    }
}
