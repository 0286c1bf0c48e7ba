/*
 * Runs HTTP GET, binary POST and multipart upload calls for a Flutter MethodChannel and answers
 * each one through its MethodChannel.Result. Each public entry point launches a coroutine on the
 * main dispatcher, runs the matching *Sync method on the IO dispatcher, and replies with success
 * when data comes back. HTTP errors are reported inside the *Sync method, which then returns null.
 * Thrown exceptions reach handleError through a per-call exception handler. All calls share one
 * OkHttpClient and are tagged with requestKey so cancelRequests can find them, and POST bodies and
 * responses are encrypted or decoded with the caller's key and iv.
 */
package http

import crypto.CryptoUtil
import crypto.EncodeUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import io.flutter.plugin.common.MethodChannel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.BufferedSink
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class HttpController {
    companion object {
        /**
         * Shared by all instances through the companion; nothing in this class reads or writes it.
         */
        var channel: MethodChannel? = null
    }

    // Hook for successful responses; currently does nothing.
    fun onResponse(response: Response) {

    }

    // Always connect directly, ignoring any system proxy.
    private val httpClient = OkHttpClient.Builder()
        .proxySelector(object : ProxySelector(){
            override fun select(uri: URI?): MutableList<Proxy> {
                return Collections.singletonList(Proxy.NO_PROXY)
            }

            // Left empty, so failed connections are not recorded anywhere.
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {

            }
        })
        .dns(DnsResolver)
        .build()

    /**
     * Matching is on the requestKey passed to tag() when the request was built, so every call
     * sharing a key is canceled.
     */
    fun cancelRequests(requestKey: String) {
        // Queued calls are checked before running ones, and tags are compared with equals. A
        // request built with a null requestKey carries no tag and never matches.
        httpClient.dispatcher.queuedCalls().forEach {
            if (it.request().tag() == requestKey) {
                it.cancel()
            }
        }
        httpClient.dispatcher.runningCalls().forEach {
            if (it.request().tag() == requestKey) {
                it.cancel()
            }
        }
    }

    fun get(url: String, params: Map<*, *>, result: MethodChannel.Result, host: String?, requestKey: String?) {
        // Any exception thrown in the coroutine is sent to the Flutter side through handleError
        // instead of crashing. This includes an IOException from execute() or an
        // IllegalArgumentException from a malformed url in toHttpUrl().
        val exceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    handleError(result, exception)
                }
            }
        // The request runs on the IO dispatcher and result is answered back on Main. When getSync
        // returns null, the error has already been sent, so success is skipped and the call
        // replies only once.
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            val data = withContext(Dispatchers.IO) {
                getSync(url, params, result, host, requestKey)
            }
            if (data != null) {
                result.success(data)
            }
        }
    }

    fun getSync(url: String, params: Map<*, *>, result: MethodChannel.Result, host: String?, requestKey: String?): String? {
        val httpUrl = url.toHttpUrl()
        val httpUrlBuilder = httpUrl.newBuilder()

        // Each entry is appended to the url's existing query, with key and value turned into
        // strings. For example, /list?a=1 with {page: 2} becomes /list?a=1&page=2, and a null
        // value becomes the text null.
        params.entries.forEach {
            httpUrlBuilder.addQueryParameter("${it.key}", "${it.value}")
        }

        val requestBuilder = Request.Builder().url(httpUrlBuilder.build()).tag(requestKey)
        // Overrides the Host header, so the connection goes to the url's address while the request
        // names another host.
        if (host != null){
            requestBuilder.header("Host", host)
        }

        // execute() blocks, so this must run off the main thread. use closes the response on every
        // path, including the early return after an HTTP error.
        return httpClient.newCall(requestBuilder.build()).execute().use {
            if (!it.isSuccessful) {
                handleHttpError(result, it)
                return null
            }
            onResponse(it)
            return it.body?.string()
        }
    }

    fun post(
        url: String,
        token: String,
        key: String,
        iv: String,
        requestData: ByteArray,
        isEncrypt: Boolean,
        result: MethodChannel.Result,
        xClient: String,
        clientAgent: String,
        host: String?,
        requestKey: String?,
        requestId: String?
    ) {
        val exceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    handleError(result, exception)
                }
            }
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            // The reported time, in milliseconds, covers the whole IO section: encryption in
            // writeTo, the network round trip and response decoding.
            val startTime = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                postSync(isEncrypt, requestData, key, iv, clientAgent, token, xClient, url, result, host, requestKey, requestId)
            }
            val endTime = System.currentTimeMillis()

            if (data != null) {
                result.success(mutableMapOf("data" to data, "time" to endTime - startTime))
            }
        }
    }

    fun postSync(
        isEncrypt: Boolean,
        requestData: ByteArray,
        key: String,
        iv: String,
        clientAgent: String,
        token: String,
        xClient: String,
        url: String,
        result: MethodChannel.Result,
        host: String?,
        requestKey: String?,
        xRequestId: String?
    ): ByteArray? {
        // writeTo runs inside execute() whenever OkHttp writes the body. Encryption therefore
        // happens on the IO thread and is redone if the body is written again.
        val body = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaType()

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val encryptVal = if (isEncrypt) {
                    CryptoUtil.encrypt(requestData, key, iv)
                } else {
                    requestData
                }
                sink.write(encryptVal)
            }
        }

        // X-Request-Id is always sent, as an empty value when xRequestId is null. Client-Agent and
        // X-Agent carry the same value.
        val requestBuilder = Request.Builder()
            .post(body)
            .tag(requestKey)
            .header("Client-Agent", clientAgent)
            .header("X-Agent", clientAgent)
            .header("user-agent", "kp")
            .header("X-Token", token)
            .header("X-Client", xClient)
            .header("X-Request-Id", xRequestId ?: "")
            .url(url)

        if (host != null){
            requestBuilder.header("Host", host)
        }
        httpClient.newCall(requestBuilder.build()).execute().use {
            if (!it.isSuccessful) {
                handleHttpError(result, it)
                return null
            }
            onResponse(it)
            var returnData = it.body?.bytes()
            // The first byte is a flag: above 1 means encrypted, above 128 means deflate-compressed.
            if (returnData != null && returnData.isNotEmpty()) {
                // type is a signed Byte, so toUByte() is needed: a flag of 0x81 reads as -127
                // signed but 129 unsigned. Flags 0 and 1 mean plain data, 2 to 128 mean decrypt
                // only, and 129 to 255 mean decrypt and then inflate, since any value above 128 is
                // also above 1.
                var type = returnData[0]
                // The flag byte is dropped before decoding, so a body holding only the flag leaves
                // an empty array.
                returnData = returnData.copyOfRange(1, returnData.size)
                val needDe = type.toUByte() > 1u
                val needZip = type.toUByte() > 128u

                // Decryption runs before inflate, so compressed data is expected inside the
                // encrypted payload.
                if (needDe) {
                    returnData = CryptoUtil.decrypt(returnData, key, iv)
                }
                if (needZip) {
                    returnData = inflate(returnData)
                }
            }
            return returnData
        }
    }

    fun handleError(result: MethodChannel.Result, exception: Throwable) {
        // OkHttp fails a cancelled call with "Canceled", or with "Socket closed" once cancel() has
        // closed the socket it was reading. Both are reported as "-801"; every other failure is "-800".
        if (exception.message == "Canceled" || exception.message == "Socket closed") {
            result.error("-801", exception.message, exception.stackTrace.joinToString("\n"))
            return
        }
        result.error("-800", exception.message, exception.stackTrace.joinToString("\n"))
    }

    fun handleHttpError(result: MethodChannel.Result, response: Response) {
        // The HTTP status becomes the error code; for example, a 404 response is reported as code
        // "404" with message "HttpError code 404".
        result.error("${response.code}", "HttpError code ${response.code}", null)
    }

    @Throws(IOException::class, DataFormatException::class)
    fun inflate(data: ByteArray): ByteArray {
        // Inflater() without nowrap expects zlib-wrapped deflate data, header and checksum
        // included.
        val decompressor = Inflater()
        decompressor.setInput(data)
        // The output buffer starts at the input size and grows as needed, and each pass writes
        // only the i bytes the Inflater filled.
        val outputStream = ByteArrayOutputStream(data.size)
        var buf = ByteArray(1024)
        while (!decompressor.finished()) {
            val i = decompressor.inflate(buf)
            // Truncated input would otherwise loop here for ever.
            if (i == 0 && decompressor.needsInput()) throw DataFormatException("Truncated deflate data")
            outputStream.write(buf, 0, i)
        }
        // end() frees the Inflater's native memory and is reached only after the data has finished
        // inflating.
        decompressor.end()
        outputStream.close()
        return outputStream.toByteArray()
    }

    fun upload(
        url: String,
        files: List<*>,
        key: String,
        iv: String,
        token: String,
        clientAgent: String,
        xClient: String,
        result: MethodChannel.Result,
        host: String?,
        requestKey: String?
    ) {
        val exceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    handleError(result, exception)
                }
            }
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            val data = withContext(Dispatchers.IO) {
                uploadSync(url, files, key, iv, token, clientAgent, xClient, result, host, requestKey)
            }
            if (data != null) {
                result.success(data)
            }
        }
    }

    fun uploadSync(
        url: String,
        files: List<*>,
        key: String,
        iv: String,
        token: String,
        clientAgent: String,
        xClient: String,
        result: MethodChannel.Result,
        host: String?,
        requestKey: String?
    ): String? {
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // Only String entries are treated as file paths. Each is sent as an uploadfile[] part
        // whose type comes from its extension, for example a.png as image/png.
        files.forEach {
            if (it is String) {
                val file = File(it)
                multipartBody.addFormDataPart("uploadfile[]", file.name, file.asRequestBody("image/${file.extension}".toMediaType()))
            }
        }

        val total = files.size
        // The secret is the JSON {"total":N,"time":S}, where N is the list size and S the current
        // Unix time in seconds. It is encrypted with key and iv and then encoded by EncodeUtil.
        val time = System.currentTimeMillis() / 1000
        val secret =
            "{\"total\":$total,\"time\":$time}".toByteArray().let { CryptoUtil.encrypt(it, key, iv) }.let { EncodeUtil.encode(it) }
        multipartBody.addFormDataPart("secret", secret)

        val requestBuilder = Request.Builder()
            .url(url)
            .tag(requestKey)
            .header("Client-Agent", clientAgent)
            .header("X-Agent", clientAgent)
            .header("user-agent", "kp")
            .header("X-Token", token)
            .header("X-Client", xClient)
            .post(multipartBody.build())
        if (host != null){
            requestBuilder.header("Host", host)
        }
        val request = requestBuilder.build()

        // As in the other calls, an HTTP error is reported here, and the null return tells upload
        // not to call success.
        httpClient.newCall(request).execute().use {
            if (!it.isSuccessful) {
                handleHttpError(result, it)
                return null
            }

            onResponse(it)
            return it.body?.string()
        }
    }
}
