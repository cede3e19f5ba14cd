// TensorFlow Lite's Interpreter (final, so held rather than extended) under the placeholder name
// BaseHairModel uses, with its Options as InterpreterOptions.
package unnamed;

import java.nio.ByteBuffer;

public final class Interpreter {
    public final org.tensorflow.lite.Interpreter interpreter;

    public Interpreter(ByteBuffer model, InterpreterOptions options) {
        interpreter = new org.tensorflow.lite.Interpreter(model, options);
    }

    public static class InterpreterOptions extends org.tensorflow.lite.Interpreter.Options {
    }
}
