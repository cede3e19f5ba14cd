// Stands in for cameraview's Facing (see CameraView here).
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
