/*
 * Receives Flutter calls on the riverpod_http channel and routes them. get, post and upload unpack
 * positional argument lists and hand them, with the call's Result, to one HttpController. cancel
 * drops requests by key, and compress shrinks images on the device. Attachment must come first,
 * since it sets the context, channel and controller and publishes the channel to HttpController
 * for callbacks such as DNS timings. Compression runs on the IO dispatcher and answers with a JSON
 * object of output paths, while an error handler turns a thrown failure into an error result.
 */
package http

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import util.FileKeys
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** RiverPodHttpPlugin */
class RiverPodHttpPlugin: FlutterPlugin, MethodCallHandler {
  
    private lateinit var channel: MethodChannel

    /**
     * Application context, used only to find the cache directory for compressed images.
     */
    private lateinit var context: Context

    /**
     * Created once per engine attachment; every network call and cancellation goes through this
     * instance.
     */
    private lateinit var httpController: HttpController 


    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "riverpod_http")
        channel.setMethodCallHandler(this)
        httpController = HttpController()
        // Stored statically so code without a plugin reference, such as DnsResolver, can send
        // updates to Dart.
        HttpController.channel = channel
    }
    override fun onMethodCall(call: MethodCall, result: Result) {
        // get expects a list of url, params, an optional request key and an optional host; the
        // controller replies through result.
        if (call.method == "get") {
            val arguments = call.arguments
            if (arguments is List<*>) {
                val url = arguments[0] as String
                val params = arguments[1] as Map<*, *>
                val requestKey = arguments[2] as String?
                val host = arguments[3] as String?
                httpController.get(url, params, result, host, requestKey)
            }
        } else if (call.method == "post") {
            val arguments = call.arguments
            if (arguments is List<*>) {
                // post expects eleven entries in this exact order, matching the Dart caller; key,
                // iv and the isEncrypt flag are passed to the controller with the raw request
                // bytes.
                val url = arguments[0] as String
                // A null token is passed on as an empty string.
                val token = arguments[1] as String?
                val key = arguments[2] as String
                val iv = arguments[3] as String
                val xClient = arguments[4] as String
                val clientAgent = arguments[5] as String
                val isEncrypt = arguments[6] as Boolean
                val requestData = arguments[7] as ByteArray
                val requestKey = arguments[8] as String?
                val host = arguments[9] as String?
                val requestId = arguments[10] as String?

                httpController.post(url, token ?: "",key, iv, requestData,isEncrypt, result, xClient, clientAgent,host, requestKey, requestId)
            }
        } else if (call.method == "upload") {
            val arguments = call.arguments
            if (arguments is List<*>) {
                val url = arguments[0] as String
                val token = arguments[1] as String?
                val key = arguments[2] as String
                val iv = arguments[3] as String
                val xClient = arguments[4] as String
                val clientAgent = arguments[5] as String
                // The file list is passed through untyped; HttpController decides how its entries
                // are read.
                val files = arguments[6] as List<*>
                val requestKey = arguments[7] as String?
                val host = arguments[8] as String?
                httpController.upload(url, files, key, iv, token ?: "", clientAgent, xClient, result, host, requestKey)
            }
        } else if (call.method == "compress") {
            compressFiles(call.arguments as List<*>, result)
        } else if (call.method == "cancel") {
            // cancel takes a bare string key; any other argument is ignored, and the call is
            // answered with null either way.
            val requestKey = call.arguments
            if (requestKey is String) {
                httpController.cancelRequests(requestKey)
            }
            result.success(null)
        }else {
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only removes the handler; HttpController.channel keeps its reference.
        channel.setMethodCallHandler(null)
    }



    /**
     * Exception handler bound to one Result, so an uncaught failure in a compress job answers that
     * call with an error.
     */
    private inner class ErrorHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>,
        private val result: Result
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            reportError(result, exception)
        }
    }
    private fun compressFiles(files: List<*>, result: Result) {
        val coroutineExceptionHandler = ErrorHandler(CoroutineExceptionHandler, result)

        // Launched on Main so result.success runs on the main thread, while decoding switches to
        // IO.
        CoroutineScope(Dispatchers.Main).launch(coroutineExceptionHandler) {
            val json = withContext(Dispatchers.IO) {
                compressToJson(files)
            }
            result.success(json)
        }
    }



    /**
     * Returns the largest power of two that keeps both halved sides at or above reqSize. For
     * example, 8000x6000 with 1920 gives halves of 4000x3000: the check passes at 1 and fails at 2
     * (1500 < 1920), so the result is 2 and the image decodes to 4000x3000. Images no larger than
     * reqSize on either side stay at 1.
     */
    private fun calculateSampleSize(reqSize: Int, options: BitmapFactory.Options): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1
        if (height > reqSize || width > reqSize) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while ((halfHeight / inSampleSize) >= reqSize && (halfWidth / inSampleSize) >= reqSize) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    /**
     * Non-string entries are skipped. An image that fails is logged and left out of the JSON, but
     * its temp file in cacheDir remains.
     */
    private fun compressToJson(images: List<*>): String {
        val json = JSONObject()
        for (image in images) {
            if (image is String) {
                val imageFile = File(image)
                // Each output gets a new file in cacheDir that ends with the input's file name, so
                // two inputs with the same name from different folders keep apart.
                val compressedImageFile = File.createTempFile("compressed", "_${imageFile.name}", context.cacheDir)
                val outputStream = FileOutputStream(compressedImageFile)
                try {
                    val options = BitmapFactory.Options()
                    // First pass fills only outWidth and outHeight, without allocating pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(imageFile.absolutePath, options)

                    val maxResolution = 1920
                    options.inSampleSize = calculateSampleSize(maxResolution, options)
                    options.inJustDecodeBounds = false

                    val exif = ExifInterface(imageFile.absolutePath)
                    // A missing orientation tag reads as ORIENTATION_UNDEFINED.
                    val exifRotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                    val rotationInDegrees = getRotationDegrees(exifRotation)

                    val matrix = Matrix()
                    // Mirrored and transposed orientations reach here too but rotate by 0.
                    if (exifRotation != ExifInterface.ORIENTATION_UNDEFINED) {
                        matrix.postRotate(rotationInDegrees.toFloat())
                    }
                    Log.d("rotationInDegrees", "rotationInDegrees ${rotationInDegrees}")
                    val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
                    // After the sampled decode, outWidth and outHeight hold the decoded size, so
                    // this crops nothing and only applies the rotation with filtering.
                    val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true)
                    // Output is always JPEG at quality 80, whatever the input format.
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                    outputStream.flush()
                    bitmap.recycle()
                    resizedBitmap.recycle()
                    json.put(FileKeys.key(compressedImageFile), compressedImageFile.path)
                } catch (e: Exception) {
                    Log.e("RiverpodHttp", "compress image error",e)
                } finally {
                    // Runs after success and failure alike, so the stream is closed in every case.
                    outputStream.close()
                }
            }
        }
        return json.toString()
    }



    /**
     * Only the three plain rotations map to angles; everything else gives 0.
     */
    private fun getRotationDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    private fun reportError(result: Result, e: Throwable) {
        // Each failure reports code -802, the exception message, and the stack frames joined by
        // newlines as details.
        result.error("-802",e.message, e.stackTrace.joinToString("\n"))
    }
}
