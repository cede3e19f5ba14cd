/*
 * Holds four facial landmark entries (chin contour, two lip entries and the right pupil), each in
 * its own type.
 */
package com.bf.age

data class FaceAgeLandmark(
        val contour_chin: FaceContourChin,
        val mouth_upper_lip_bottom: FaceMouthUpperLipBottom,
        val mouth_upper_lip_left_contour2: FaceMouthUpperLipLeftContour2,
        val right_eye_pupil: FaceRightEyePupil
)
