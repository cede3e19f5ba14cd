// Stands in for cameraview's Flash (see CameraView here): the stand-in camera has no flash.
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF
}
