// Stands in for cameraview's VideoResult (see CameraView here): the stand-in camera takes no video.
package com.otaliastudios.cameraview;

public class VideoResult {
}
