/*
 * Detects faces in a bitmap and reports the first face's landmark points to a listener. Pixels are
 * repacked to three bytes each and written by NativeFaceApi into the detection model's input. The
 * selected boxes go back to native code, which fills the landmark model's input and converts its
 * output into points. Every failure path ends in an empty array and onFailed.
 */
package app.face.landmark;

import app.facesdk.FaceSdk;
import app.facesdk.detect.FaceDetectInit;
import app.facesdk.model.FaceData;
import app.facesdk.tensor.DetectionModel;
import app.facesdk.tensor.LandmarkModel;
import aging.engine.task.TaskRunner;

import android.graphics.Bitmap;
import android.util.Log;

import com.bf.faceDetect.FaceDetectListener;
import com.facesdk.face.NativeFaceApi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

public final class FaceLandmarkDetector {
    public static final Companion companion = new Companion();

    public static final void detect(final FaceLandmarkDetector processor, Bitmap bitmap, final FaceDetectListener listener) {
        TaskRunner.logWithTag("landMark", "face detect start");
        // FaceSdk.detector must be set before calling; otherwise this throws rather than reporting
        // through the listener.
        if (FaceSdk.detector == null) {
            throw new IllegalArgumentException("please invoke this method after init()");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Assumes four bytes per pixel, as the repacking below indexes rgba in steps of four.
        ByteBuffer pixelBuffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixelBuffer);
        byte[] rgba = pixelBuffer.array();
        // drop the fourth channel of every pixel: 4 bytes -> 3 bytes
        byte[] rgb = new byte[rgba.length / 4 * 3];
        // For example, a 2x2 bitmap gives 16 bytes, 4 pixels and 12 bytes of rgb.
        int pixelCount = rgba.length / 4;
        for (int i = 0; i < pixelCount; i++) {
            int dst = i * 3;
            int src = i * 4;
            rgb[dst] = rgba[src];
            rgb[dst + 1] = rgba[src + 1];
            rgb[dst + 2] = rgba[src + 2];
        }
        FaceDetectInit detector = FaceSdk.detector;
        int frameFormat = FaceDetectInit.frameFormat;
        TaskRunner.log("width is " + width);
        TaskRunner.log("height is " + height);
        detector.startTiming(7);
        FaceData[] faceData;
        // Missing models, an unready detector or a zero handle all yield an empty array, which
        // ends in onFailed.
        if (!(detector.isReady() && detector.detectionModel != null && detector.landmarkModel != null)) {
            faceData = new FaceData[0];
        } else if (detector.handle == 0L) {
            faceData = new FaceData[0];
        } else {
            long startTime = System.currentTimeMillis();
            long handle = detector.handle;
            DetectionModel frameModel = detector.detectionModel;
            frameModel.inputBuffer.clear();
            NativeFaceApi.writeFrameInputBuffer(handle, frameModel.inputBuffer, rgb, width, height, frameFormat);
            TaskRunner.log("前期处理时间" + (System.currentTimeMillis() - startTime));
            detector.startTiming(5);
            DetectionModel detectionModel = detector.detectionModel;
            HashMap<Integer, Object> outputs = new HashMap<>();
            // Output slots 0, 1 and 2 hold up to 4420 boxes of four floats, up to 20 selected box
            // indices, and the selected count.
            float[][] boxes = new float[4420][4];
            int[] indices = new int[20];
            ByteBuffer countBuffer = ByteBuffer.allocateDirect(4);
            countBuffer.order(ByteOrder.nativeOrder());
            outputs.put(0, boxes);
            outputs.put(1, indices);
            outputs.put(2, countBuffer);
            Object[] inputs = {detectionModel.inputBuffer};
            long runStartTime = System.currentTimeMillis();
            detectionModel.interpreter.runForMultipleInputsOutputs(inputs, outputs);
            Log.e("裁剪耗时", System.currentTimeMillis() - runStartTime + " ");
            detector.endTiming(5);
            float[][] outBoxes = (float[][]) outputs.get(0);
            int[] outIndices = (int[]) outputs.get(1);
            ByteBuffer outCount = (ByteBuffer) outputs.get(2);
            // Only the first byte of the four-byte count buffer is read as the count.
            byte count = outCount.get(0);
            float[][] faceBoxes = new float[count][4];
            for (int i = 0; i < outCount.get(0); i++) {
                // Each kept box is copied by index from the full box table, so with count 2 and
                // indices {7, 3} faceBoxes holds boxes 7 and 3.
                faceBoxes[i] = outBoxes[outIndices[i]];
            }
            if (outCount.get(0) == 0) {
                faceData = new FaceData[0];
            } else {
                detector.startTiming(4);
                // faceBoxes is non-empty here, so faceBoxes[0].length, which is 4, is a valid
                // column count.
                byte[] boxData = NativeFaceApi.handlePointDataEx(detector.handle, faceBoxes, faceBoxes.length, faceBoxes[0].length);
                if (boxData == null) {
                    faceData = new FaceData[0];
                } else {
                    detector.endTiming(4);
                    int faceSize = NativeFaceApi.getFaceSize(detector.handle);
                    faceData = new FaceData[faceSize];
                    // Four bytes are reserved per byte of boxData before setBuffer fills the
                    // buffer from it.
                    ByteBuffer cropBuffer = ByteBuffer.allocateDirect(boxData.length * 4);
                    cropBuffer.order(ByteOrder.nativeOrder());
                    NativeFaceApi.setBuffer(detector.handle, cropBuffer, boxData);
                    detector.startTiming(6);
                    LandmarkModel landmarkModel = detector.landmarkModel;
                    // The landmark output holds 204 floats per face, so two faces need 2 * 204 * 4
                    // = 1632 bytes.
                    ByteBuffer landmarkBuffer = ByteBuffer.allocateDirect(faceSize * 204 * 4);
                    // The input is resized to faceSize crops of 96x96x3 before run, so one call
                    // covers all faces.
                    landmarkModel.interpreter.resizeInput(0, new int[]{faceSize, 96, 96, 3});
                    landmarkBuffer.order(ByteOrder.nativeOrder());
                    landmarkModel.interpreter.run(cropBuffer, landmarkBuffer);
                    detector.endTiming(6);
                    for (int i = 0; i < faceSize; i++) {
                        // Each face's points are read by index i from the shared output, with the
                        // bitmap width and height passed along.
                        float[] pointsByBuffer = NativeFaceApi.getPointsByBuffer(detector.handle, landmarkBuffer, width, height, i);
                        FaceData face = new FaceData();
                        face.points = pointsByBuffer;
                        faceData[i] = face;
                    }
                    detector.endTiming(7);
                }
            }
        }
        TaskRunner.logWithTag("landMark", "face detect finish , " + false);
        if (faceData.length > 0) {
            TaskRunner.logWithTag("landMark", "face num  " + faceData.length);
            // Only the first face's points are reported; other faces are dropped.
            FaceData firstFace = faceData[0];
            float[] points = firstFace.points;
            if (listener != null) {
                listener.onSuccessed(points);
            }
        } else if (listener != null) {
            listener.onFailed(0, "人脸坐标数据为空");
        }
    }

    public static final class Companion {

    }
}
