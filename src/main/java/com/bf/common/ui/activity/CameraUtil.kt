/*
 * Turns a numeric entrance code into a localized title and builds a preset GPUImage beauty filter.
 * Both functions are @JvmStatic, so Java callers can call them on CameraUtil directly instead of
 * going through INSTANCE.
 */
package com.bf.common.ui.activity

import android.content.Context
import com.bf.common.filter.GPUImageBeautyFilter
import com.camera.funfun.R
import kotlin.jvm.JvmStatic
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

object CameraUtil {

	@JvmStatic
	fun getTitle(context: Context, entrance: Int): String {
		return when (entrance) {
			9 -> context.resources.getString(R.string.bfBabyForecast)
			11 -> context.resources.getString(R.string.bfAgeForecast)
			10 -> context.resources.getString(R.string.bfAnimalForecast)

			2 -> context.resources.getString(R.string.bfYoung)
			1 -> context.resources.getString(R.string.bfMainOld)
			17 -> context.resources.getString(R.string.bfChangeGender)
			3 -> context.resources.getString(R.string.bfCarton)
			20 -> context.resources.getString(R.string.cartoonFace)

			5 -> context.resources.getString(R.string.bfHear)
			8 -> context.resources.getString(R.string.bfHair)
			13 -> context.resources.getString(R.string.bfChangeClothes)
			4 -> context.resources.getString(R.string.bfMatting)
			21 -> context.resources.getString(R.string.fixPicture)

			16 -> context.resources.getString(R.string.bfAnimalFace)
			12 -> context.resources.getString(R.string.bfWhoMoreBeautiful)

			7 -> context.resources.getString(R.string.bfChangeFace)
			14 -> context.resources.getString(R.string.bfPreviousCurrentLife)
			6 -> context.resources.getString(R.string.bfLayout)
			15 -> context.resources.getString(R.string.bfDifferentCountry)
			else -> context.resources.getString(0)
		}.run {
			this.replace("\n", "")
		}
	}

	@JvmStatic
	fun getBeautifulFilter() : GPUImageFilter {
		val filter = GPUImageBeautyFilter()
		filter.setBeautyLevel(0.8F)
		filter.setBrightLevel(0.6f)
		return filter
	}

}
