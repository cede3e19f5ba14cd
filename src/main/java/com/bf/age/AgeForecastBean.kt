package com.bf.age

/**
 * The face-attribute reply: one entry per face found, none for a picture without faces.
 */
data class AgeForecastBean(val faces: List<FaceAge>)

/** True when the first face found reads as male. */
fun AgeForecastBean.isMale(): Boolean = faces.firstOrNull()?.attributes?.gender?.value == "Male"
