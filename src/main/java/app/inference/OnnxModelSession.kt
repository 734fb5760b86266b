/*
 * Runs a bundled ONNX image model on the CPU and returns its outputs as plain float arrays. The
 * constructor loads the model from the app assets and creates one session; if that fails, the
 * session stays null and every inference call returns an empty result instead of throwing. Both
 * inference methods and close share one lock, so a session is never closed while a run is using
 * it. Failures are reported through UiHelpers and turned into empty arrays or lists, so callers
 * must treat an empty result as "no output". After close, any later call finds no session and
 * returns empty.
 */
package app.inference

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.os.Build
import app.log.UiHelpers
import app.logging.Logger
import java.nio.FloatBuffer

class OnnxModelSession(
    context: Context,
    private val modelName: String
) {
    /**
     * One environment is kept for the whole object; tensors and the session are created against
     * it, and close releases it last.
     */
    private val environment = OrtEnvironment.getEnvironment()
    private val lock = Any()

    /**
     * Null until init succeeds and again after close; every read and write after construction
     * happens under the lock.
     */
    private var session: OrtSession? = null

    init {
        runCatching {
            // The asset name is the model name plus ".onnx", so a model name of "seg" opens
            // "seg.onnx"; a missing asset makes the whole init block fail.
            val modelBytes = context.assets.open("$modelName.onnx").use { it.readBytes() }

            val sessionOptions = ai.onnxruntime.OrtSession.SessionOptions().apply {
                // NNAPI is not enabled here, so the attempt below never fails and the model runs on the CPU
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    runCatching {
                    }.onFailure { e ->
                        UiHelpers.logAndReport(
                            "Failed to enable NNAPI for model '$modelName', falling back to CPU: ${e.message}",
                            true
                        )
                    }
                } else {
                    // Below API 27 nothing is added to the options, so the session uses the
                    // default CPU execution.
                    Logger.info("NNAPI not available (requires API 27+), using CPU for model '$modelName'")
                }
            }

            // Set only after the bytes and options are ready; any exception before this line is
            // caught below and leaves the session null.
            session = environment.createSession(modelBytes, sessionOptions)
            Logger.info("ONNX model '$modelName' initialized successfully")
        }.onFailure { e ->
            UiHelpers.logAndReport("Failed to initialize ONNX model '$modelName': ${e.message}", true)
        }
    }

    /**
     * Expects one image in channel-first RGB order and returns only the model's first output.
     */
    fun inferImage(rgbFloatCHW: FloatArray, height: Long, width: Long): FloatArray {
        val shape = longArrayOf(1, 3, height, width)
        // For a 224 by 224 image, the input must hold 1 × 3 × 224 × 224 = 150528 floats.
        val modelInputSize = shape.fold(1L) { acc, dim -> acc * dim }

        synchronized(lock) {
            val currentSession = session ?: run {
                UiHelpers.logAndReport("Session not initialized for model '$modelName'", true)
                return FloatArray(0)
            }

            if (rgbFloatCHW.size.toLong() != modelInputSize) {
                UiHelpers.logAndReport("Shape mismatch: expects $modelInputSize elements, got ${rgbFloatCHW.size}", true)
                return FloatArray(0)
            }

            return try {
                var inputTensor: OnnxTensor? = null
                var result: OrtSession.Result? = null
                try {
                    inputTensor = ai.onnxruntime.OnnxTensor.createTensor(
                        environment,
                        FloatBuffer.wrap(rgbFloatCHW),
                        shape
                    )
                    // Only the first input name is fed, so a model with several inputs gets just
                    // this one.
                    val inputName = currentSession.inputNames.first()

                    result = currentSession.run(mapOf(inputName to inputTensor))
                    val outputTensor = result.firstOrNull()?.value as? ai.onnxruntime.OnnxTensor
                        ?: run {
                            UiHelpers.logAndReport("Invalid output tensor from model '$modelName'", true)
                            // This early return passes through the finally block, so the input
                            // tensor and the result are still closed.
                            return FloatArray(0)
                        }

                    val buffer = outputTensor.floatBuffer
                    // The values are copied into a new array before the finally block closes the
                    // result that owns the tensor.
                    FloatArray(buffer.remaining()).also { buffer.get(it) }
                } finally {
                    inputTensor?.close()
                    result?.close()
                }
            }catch (e: Throwable){
                UiHelpers.logAndReport("Failed to process image with model '$modelName': ${e.message}", true)
                FloatArray(0)
            }
        }
    }

    /**
     * Uses the caller's full shape instead of a fixed 1×3×H×W, and returns one array per model
     * output, in result order.
     */
    fun inferAllOutputs(rgbFloatCHW: FloatArray, shape: LongArray): List<FloatArray> {
        synchronized(lock) {
            val currentSession = session ?: run {
                UiHelpers.logAndReport("Session not initialized for model '$modelName'", true)
                return emptyList()
            }
            // For example, a shape of [1, 3, 2, 2] needs exactly 12 floats.
            val modelInputSize = shape.fold(1L) { acc, dim -> acc * dim }
            if (rgbFloatCHW.size.toLong() != modelInputSize) {
                UiHelpers.logAndReport("Shape mismatch: expects $modelInputSize elements, got ${rgbFloatCHW.size}", true)
                return emptyList()
            }

            return try {
                var inputTensor: OnnxTensor? = null
                var result: OrtSession.Result? = null
                try {
                    inputTensor = ai.onnxruntime.OnnxTensor.createTensor(
                        environment,
                        FloatBuffer.wrap(rgbFloatCHW),
                        shape
                    )
                    val inputName = currentSession.inputNames.first()

                    result = currentSession.run(mapOf(inputName to inputTensor))
                    result.map { entry ->
                        val outputTensor = entry.value as? ai.onnxruntime.OnnxTensor
                            ?: run {
                                UiHelpers.logAndReport("Invalid output tensor from model '$modelName'", true)
                                // Because map is inline, this returns from the whole method:
                                // outputs already copied are dropped, and the finally block still
                                // runs.
                                return emptyList()
                            }

                        val buffer = outputTensor.floatBuffer
                        FloatArray(buffer.remaining()).also { buffer.get(it) }
                    }
                } finally {
                    inputTensor?.close()
                    result?.close()
                }
            } catch (e: Throwable) {
                UiHelpers.logAndReport("Failed to process image with model '$modelName': ${e.message}", true)
                emptyList()
            }
        }
    }

    /**
     * Runs under the lock, so it waits for any inference in progress to finish.
     */
    fun close() {
        synchronized(lock) {
            runCatching {
                session?.close()
                session = null
                environment.close()
                Logger.info("ONNX session for model '$modelName' released")
            }.onFailure { e ->
                UiHelpers.logAndReport("Failed to release ONNX session for model '$modelName': ${e.message}", true)
            }
        }
    }
}
