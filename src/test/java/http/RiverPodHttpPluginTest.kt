/*
 * Robolectric tests of the HTTP plugin's method channel, run against a MockWebServer on loopback.
 * Each test queues responses, calls a plugin method through the Dart helper with a positional
 * argument list, awaits the reply and inspects the request the server took. The aes helper
 * encrypts and decrypts with the same KEY and IV the calls pass, so encrypted bodies can be
 * checked in both directions.
 */
package http

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import androidx.exifinterface.media.ExifInterface
import com.ixlalio.future.Dart
import com.ixlalio.future.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class RiverPodHttpPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = Dart(activity.flutterEngine.dartExecutor.binaryMessenger).apply { listen(CHANNEL) }
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val url = server.url("/api").toString().replace("127.0.0.1", "localhost")

    @After
    fun stopServer() = server.shutdown()

    private fun call(method: String, arguments: Any?) = dart.call(CHANNEL, method, arguments)

    // The server's side of the body encryption.
    private fun aes(mode: Int, data: ByteArray): ByteArray = Cipher.getInstance("AES/CBC/PKCS5Padding")
        .apply { init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray())) }
        .doFinal(data)

    @Test
    fun getAddsParamsHostAndReportsDns() {
        server.enqueue(MockResponse().setBody("got it"))
        // Arguments are the URL, the query map, a request key and a Host override; 2 goes out as
        // "2", and the space in a b goes out as %20, not +.
        val reply = call("get", listOf(url, mapOf("page" to 2, "q" to "a b"), "req-1", "api.example.com")).await()
        assertEquals("got it", reply.value)
        val request = server.takeRequest()
        assertEquals("/api?page=2&q=a%20b", request.path)
        assertEquals("api.example.com", request.getHeader("Host"))
        val dns = dart.received.single { it.first == "$CHANNEL updateDns" }.second as Map<*, *>
        assertEquals(setOf("localhost"), dns.keys)
    }

    @Test
    fun postEncryptsBodyAndReadsTheFlagByte() {
        val text = "{\"ok\":true}".toByteArray()
        val deflater = Deflater().apply { setInput(text); finish() }
        // finish before deflate lets one call write the whole stream; copyOf trims the 256-byte
        // buffer to the bytes actually written.
        val deflated = ByteArray(256).let { it.copyOf(deflater.deflate(it)) }
        // The first body byte is a flag: 0 comes before plain text, 2 before encrypted text and
        // 129 before encrypted deflated text; all three must decode to the same text.
        for ((flag, body) in listOf(0 to text, 2 to aes(Cipher.ENCRYPT_MODE, text), 129 to aes(Cipher.ENCRYPT_MODE, deflated))) {
            server.enqueue(MockResponse().setBody(Buffer().writeByte(flag).write(body)))
        }
        for (flag in listOf(0, 2, 129)) {
            val arguments = listOf(url, "tok", KEY, IV, "client-x", "agent-y", true, "hello".toByteArray(), "req-2", null, "id-$flag")
            val reply = call("post", arguments).await()
            val result = reply.value as Map<*, *>
            assertArrayEquals("flag $flag", text, result["data"] as ByteArray)
            assertTrue(result["time"] is Long)
            val request = server.takeRequest()
            assertEquals("hello", String(aes(Cipher.DECRYPT_MODE, request.body.readByteArray())))
            // The agent goes out under two header names, user-agent is fixed to kp, and the last
            // argument becomes X-Request-Id.
            assertEquals(listOf("agent-y", "agent-y", "kp", "tok", "client-x", "id-$flag"),
                listOf("Client-Agent", "X-Agent", "user-agent", "X-Token", "X-Client", "X-Request-Id").map { request.getHeader(it) })
        }
    }

    @Test
    fun uploadSendsFilesAndSecret() {
        val photo = File(activity.cacheDir, "photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        server.enqueue(MockResponse().setBody("uploaded"))
        // The file list holds one path and the number 9, yet the secret's total is 2, the list's
        // length; its time is in Unix seconds and must fall within a minute of now.
        val reply = call("upload", listOf(url, "tok", KEY, IV, "c", "a", listOf(photo.path, 9), "req-3", null)).await()
        assertEquals("uploaded", reply.value)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body.contains("name=\"uploadfile[]\"; filename=\"photo.png\"\r\nContent-Type: image/png"))
        val secret = Regex("name=\"secret\"\r\nContent-Length: \\d+\r\n\r\n(\\S+)").find(body)!!.groupValues[1]
        val decoded = JSONObject(String(aes(Cipher.DECRYPT_MODE, android.util.Base64.decode(secret, 0))))
        assertEquals(2, decoded.getInt("total"))
        assertTrue(System.currentTimeMillis() / 1000 - decoded.getLong("time") < 60)
    }

    @Test
    fun httpErrorsAndFailuresReplyOnce() {
        server.enqueue(MockResponse().setResponseCode(404))
        val notFound = call("get", listOf(url, emptyMap<String, String>(), null, null)).await()
        // Non-2xx statuses reply with the status as the error code for get, upload and post alike.
        // After shutdown the get can't connect and replies -800, and an unknown method answers
        // notImplemented without waiting.
        assertEquals("404" to "HttpError code 404", notFound.errorCode to notFound.errorMessage)
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals("500", call("upload", listOf(url, "t", KEY, IV, "c", "a", emptyList<String>(), null, null)).await().errorCode)
        server.enqueue(MockResponse().setResponseCode(502))
        assertEquals("502", call("post", listOf(url, "t", KEY, IV, "c", "a", false, ByteArray(1), null, null, null)).await().errorCode)
        server.shutdown()
        assertEquals("-800", call("get", listOf(url, emptyMap<String, String>(), null, null)).await().errorCode)
        assertEquals("notImplemented", call("put", null).errorCode)
    }

    @Test
    fun cancelStopsTheCallsOfItsKey() {
        server.enqueue(MockResponse().setBody("late").setHeadersDelay(3, TimeUnit.SECONDS))
        val reply = call("get", listOf(url, emptyMap<String, String>(), "slow", null))
        shadowOf(Looper.getMainLooper()).idle()
        // Headers are held back 3 seconds and takeRequest waits for the request to arrive, so
        // cancel with key slow meets a call in flight, which must reply -801.
        server.takeRequest(10, TimeUnit.SECONDS)
        assertTrue(call("cancel", "slow").await().done)
        assertEquals("-801", reply.await().errorCode)
    }

    @Test
    fun compressTurnsAndShrinksImages() {
        val photo = File(activity.filesDir, "big.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8000, 6000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        val sameName = photo.copyTo(File(activity.filesDir, "other/big.jpg"))
        // A missing path and a same-named copy go along with the photo: the missing one is
        // dropped, and the two big.jpg files must get distinct keys, each a file name in cacheDir.
        val reply = call("compress", listOf(photo.path, 3, File(activity.filesDir, "missing.jpg").path, sameName.path)).await()
        val json = JSONObject(reply.value as String)
        assertEquals(2, json.length())
        for (key in json.keys()) {
            val output = File(json.getString(key))
            assertEquals(File(activity.cacheDir, key), output)
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(output.path, bounds)
            // The ROTATE_90 tag turns 8000×6000 into 6000×8000, and the expected size is half of
            // that on each side, 3000×4000; inJustDecodeBounds reads the size only.
            assertEquals(3000 to 4000, bounds.outWidth to bounds.outHeight)
        }
    }

    private companion object {
        const val CHANNEL = "riverpod_http"
        /**
         * KEY and IV are both 16 ASCII characters, so aes uses AES-128 with a one-block IV; with
         * PKCS5 padding, the 11-byte JSON and the 5-byte hello each encrypt to one 16-byte block.
         */
        const val KEY = "0123456789abcdef"
        const val IV = "fedcba9876543210"
    }
}
