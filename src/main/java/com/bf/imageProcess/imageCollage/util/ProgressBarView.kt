package com.bf.imageProcess.imageCollage.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import com.camera.funfun.R

/** The border panel: the gap between cells and, in ll_round, the corner size. */
class ProgressBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        listen(R.id.distance_seekbar) { collage, p -> collage.setDistanceProgress(p) }
        listen(R.id.round_seekbar) { collage, p -> collage.setRoundProgress(p) }
    }

    private fun listen(id: Int, apply: (CollageRelativeLayout, Int) -> Unit) {
        findViewById<SeekBar>(id).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                rootView.findViewById<CollageRelativeLayout>(R.id.collage_layout)?.let { apply(it, progress) }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun doThemeChanged(primary: Int, accent: Int) {
        for (id in intArrayOf(R.id.distance_seekbar, R.id.round_seekbar)) {
            findViewById<SeekBar>(id).progressTintList = ColorStateList.valueOf(accent)
        }
    }
}
