package com.bf.imageProcess.imageCollage.shape.store

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bf.base.BFBaseActivity
import com.bf.ext.openPhotoSelector
import com.bf.imageProcess.imageCollage.BitmapBean
import com.bf.imageProcess.imageCollage.shape.ShapeAdapter
import com.bf.imageProcess.imageCollage.shape.ShapeCollageActivity
import com.galvovia.camera.databinding.ShapeCollageStoreLayoutBinding

/** The shapes on offer; a tap asks for the photos, then opens the shape collage. */
class ShapeCollageStoreActivity : BFBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ShapeCollageStoreLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBar.visibility = View.GONE
        binding.shapeStoreRecyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.shapeStoreRecyclerview.adapter = ShapeAdapter { shape ->
            openPhotoSelector(9) { result ->
                val beans = ArrayList<BitmapBean>()
                for (media in result) {
                    val path = media?.getPath() ?: continue
                    beans.add(BitmapBean().apply { mUri = Uri.parse(path).takeIf { it.scheme != null } ?: Uri.fromFile(java.io.File(path)) })
                }
                if (beans.isNotEmpty()) ShapeCollageActivity.start(this, shape, beans)
            }
        }
    }
}
