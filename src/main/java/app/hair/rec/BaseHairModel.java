/*
 * Loads a model from raw bytes into an Interpreter that subclasses share through the public
 * interpreter field, with the caller choosing the thread count.
 */
package app.hair.rec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.tensorflow.lite.Interpreter;

public abstract class BaseHairModel {
	public Interpreter interpreter;

	public enum ModelType {
		HAIR;
	}
	public enum Device {
		CPU;
	}
	public BaseHairModel(int selectedNumThread, byte[] modelBuffer) {
		// The model bytes are copied into a direct native-order buffer.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(modelBuffer.length);
		byteBuffer.order(ByteOrder.nativeOrder());
		byteBuffer.put(modelBuffer);
		final Interpreter.Options tfliteOptions = new Interpreter.Options();
		tfliteOptions.setNumThreads(selectedNumThread);
		Interpreter tmpInTer = new Interpreter(byteBuffer, tfliteOptions);
		interpreter = tmpInTer;
	}
}
