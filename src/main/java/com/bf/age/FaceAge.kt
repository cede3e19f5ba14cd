/*
 * Describes one detected face: its attributes, bounding box, token and landmarks.
 */
package com.bf.age

data class FaceAge(
        val attributes: FaceAgeAttributes,
        val face_rectangle: FaceAgeRectangle,
        val face_token: String,
        val landmark: FaceAgeLandmark
)
