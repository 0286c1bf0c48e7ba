package http

import crypto.CryptoUtil
import crypto.EncodeUtil
import hk.k_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import rj.a0_2
import rj.e0_2
import rj.g0_2
import rj.h0_2
import rj.i0_2
import rj.x_2
import rj.z_2
import wg.m_2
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
        var channel: m_2? = null
    }

    // Hook for successful responses; currently does nothing.
    fun onResponse(response: i0_2) {

    }

    // Always connect directly, ignoring any system proxy.
    private val httpClient = e0_2.a_2()
        .i0(object : ProxySelector(){
            override fun select(uri: URI?): MutableList<Proxy> {
                return Collections.singletonList(Proxy.NO_PROXY)
            }

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {

            }
        })
        .q(DnsResolver.instance)
        .f()

    /**
     * Matching is on the requestKey passed to A() when the request was built, so every call
     * sharing a key is canceled.
     */
    fun cancelRequests(requestKey: String) {
        httpClient.O().n().forEach {
            if (it.U().o() == requestKey) {
                it.cancel()
            }
        }
        httpClient.O().p().forEach {
            if (it.U().o() == requestKey) {
                it.cancel()
            }
        }
    }

    fun get(url: String, params: Map<*, *>, result: m_2.d_2, host: String?, requestKey: String?) {
        val exceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    handleError(result, exception)
                }
            }
        // Results are delivered on Dispatchers.Main while the blocking call runs on IO; anything
        // thrown reaches handleError.
        CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            val data = withContext(Dispatchers.IO) {
                getSync(url, params, result, host, requestKey)
            }
            result.success(data)
        }
    }

    /**
     * This blocks until the response is read, so it must not run on the main thread.
     */
    fun getSync(url: String, params: Map<*, *>, result: m_2.d_2, host: String?, requestKey: String?): String? {
        val httpUrl = x_2.k.h(url)
        val httpUrlBuilder = httpUrl.H()

        // Keys and values are interpolated, so a null becomes the text "null".
        params.entries.forEach {
            httpUrlBuilder.g("${it.key}", "${it.value}")
        }

        val requestBuilder = g0_2.a_2().D(httpUrlBuilder.h()).A(requestKey)
        // The given host replaces the one derived from the URL in the Host header.
        if (host != null){
            requestBuilder.n("Host", host)
        }

        return httpClient.b(requestBuilder.b()).Y().use {
            if (!it.n0()) {
                handleHttpError(result, it)
                return null
            }
            onResponse(it)
            return it.S()?.X()
        }
    }

    fun post(
        url: String,
        token: String,
        key: String,
        iv: String,
        requestData: ByteArray,
        isEncrypt: Boolean,
        result: m_2.d_2,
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
            val startTime = System.currentTimeMillis()
            val data = withContext(Dispatchers.IO) {
                postSync(isEncrypt, requestData, key, iv, clientAgent, token, xClient, url, result, host, requestKey, requestId)
            }
            val endTime = System.currentTimeMillis()

            // postSync returns null after handleHttpError has already sent an error, so success is
            // not reported as well.
            if (data != null) {
                // The time is wall-clock milliseconds around the whole IO call, e.g. start 1000
                // and end 1250 gives 250.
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
        result: m_2.d_2,
        host: String?,
        requestKey: String?,
        xRequestId: String?
    ): ByteArray? {
        val body = object : h0_2() {
            override fun b() = z_2.e.d("application/octet-stream")

            @Throws(IOException::class)
            override fun r(sink: k_2) {
                // Encryption runs each time the body is written, not when the request is built.
                val encryptVal = if (isEncrypt) {
                    CryptoUtil.encrypt(requestData, key, iv)
                } else {
                    requestData
                }
                sink.write(encryptVal)
            }
        }

        val requestBuilder = g0_2.a_2()
            .r(body)
            .A(requestKey)
            .n("Client-Agent", clientAgent)
            .n("X-Agent", clientAgent)
            .n("user-agent", "kp")
            .n("X-Token", token)
            .n("X-Client", xClient)
            .n("X-Request-Id", xRequestId ?: "")
            .B(url)

        if (host != null){
            requestBuilder.n("Host", host)
        }
        httpClient.b(requestBuilder.b()).Y().use {
            if (!it.n0()) {
                handleHttpError(result, it)
                return null
            }
            onResponse(it)
            var returnData = it.S()?.c()
            // The first byte is a flag: above 1 means encrypted, above 128 means deflate-compressed.
            if (returnData != null && returnData.isNotEmpty()) {
                var type = returnData[0]
                // The flag byte is always stripped; a one-byte body leaves an empty array.
                returnData = returnData.copyOfRange(1, returnData.size)
                // Kotlin's Byte is signed, so the flag is compared unsigned. Otherwise 0x81 would
                // read as -127 and neither step would run.
                val needDe = type.toUByte() > 1u
                val needZip = type.toUByte() > 128u

                // Decryption runs before inflating. For flag 129, decrypt then inflate; for
                // 2..128, decrypt only; for 0 or 1, the bytes are returned as received.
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

    fun handleError(result: m_2.d_2, exception: Throwable) {
        // Cancellation is told apart only by the exact message "Canceled" and reported as "-801";
        // every other failure is "-800".
        if (exception.message == "Canceled") {
            result.error("-801", exception.message, exception.stackTrace.joinToString("\n"))
            return
        }
        result.error("-800", exception.message, exception.stackTrace.joinToString("\n"))
    }

    fun handleHttpError(result: m_2.d_2, it: i0_2) {
        // The HTTP status code doubles as the error code string.
        result.error("${it.X()}", "HttpError code ${it.X()}", null)
    }

    @Throws(IOException::class, DataFormatException::class)
    fun inflate(data: ByteArray): ByteArray {
        val decompresser = Inflater()
        decompresser.setInput(data)
        // The output buffer starts at the compressed size and grows as needed; output is read in
        // 1024-byte chunks.
        val outputStream = ByteArrayOutputStream(data.size)
        var buf = ByteArray(1024)
        while (!decompresser.finished()) {
            val i = decompresser.inflate(buf)
            outputStream.write(buf, 0, i)
        }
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
        result: m_2.d_2,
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
            result.success(data)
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
        result: m_2.d_2,
        host: String?,
        requestKey: String?
    ): String? {
        val multipartBody = a0_2.a_2()
            .g(a0_2.l)
        files.forEach {
            if (it is String) {
                val file = File(it)
                // The MIME type comes from the file extension, e.g. "photo.png" gives "image/png".
                multipartBody.b("uploadfile[]", file.name, h0_2.a.b(file, z_2.e.c("image/${file.extension}")))
            }
        }

        // total counts every entry of files, including the non-String ones skipped above.
        val total = files.size
        // Time is in seconds, e.g. 2 files at second 1000 give {"total":2,"time":1000} before
        // encryption and encoding.
        val time = System.currentTimeMillis() / 1000
        val secret =
            "{\"total\":$total,\"time\":$time}".toByteArray().let { CryptoUtil.encrypt(it, key, iv) }.let { EncodeUtil.encode(it) }
        multipartBody.a("secret", secret)

        val requestBuilder = g0_2.a_2()
            .B(url)
            .A(requestKey)
            .n("Client-Agent", clientAgent)
            .n("X-Agent", clientAgent)
            .n("user-agent", "kp")
            .n("X-Token", token)
            .n("X-Client", xClient)
            .r(multipartBody.f())
        if (host != null){
            requestBuilder.n("Host", host)
        }
        val request = requestBuilder.b()

        httpClient.b(request).Y().use {
            if (!it.n0()) {
                handleHttpError(result, it)
                return null
            }

            onResponse(it)
            val text = it.S()?.X()
            return text
        }
    }
}
