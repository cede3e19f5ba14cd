/*
 * Wraps the hair model with a 224x224x1 float mask and a 224x224x3 direct input buffer.
 */
package app.hair.rec;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

public class HairNet extends BaseHairModel {
	public float[][][] mask = null;
	public ByteBuffer inputBuffer;

	public HairNet(BaseHairModel.ModelType modelType, BaseHairModel.Device device, int numThreads, byte[] modelBytes) {
		super(numThreads, modelBytes);
		final int h = 224;
		final int w = 224;
		mask = (float[][][]) Array.newInstance(float.class, h, w, 1);

		ByteBuffer bf = ByteBuffer.allocateDirect(h * w * 1 * 4);
		// 224 * 224 * 3 * 4 = 602112 bytes, four bytes per value.
		inputBuffer = ByteBuffer.allocateDirect(h * w * 3 * 4);
	}

}
