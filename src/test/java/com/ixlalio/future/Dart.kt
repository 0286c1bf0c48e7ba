/*
 * Lets a test drive the app's method channels as if it were the Dart side. listen installs a
 * handler that logs each app-to-Dart call in received before answering it. call sends a
 * Dart-to-app call whose Reply records success, error or notImplemented. Reply.await pumps the
 * main looper until that reply arrives or ten seconds pass.
 */
package com.ixlalio.future

import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Shadows.shadowOf

/** Acts as the Dart side over the Flutter stand-in's messenger. */
class Dart(private val messenger: BinaryMessenger) {
    /** What the app invoked on the Dart side, as "channel method" to arguments, in order. */
    val received = mutableListOf<Pair<String, Any?>>()

    /** Records each call the app makes on channel; answer replies to it (success(null) unless given). */
    fun listen(channel: String, answer: (MethodChannel.Result) -> Unit = { it.success(null) }) {
        messenger.setDartHandler(channel) { call, result ->
            received += "$channel ${call.method}" to call.arguments
            answer(result)
        }
    }

    fun call(channel: String, method: String, arguments: Any? = null): Reply =
        Reply().also { messenger.invokeFromDart(channel, method, arguments, it) }
}

/** One reply from the platform side; await() runs the main looper until it has come. */
class Reply : MethodChannel.Result {
    /**
     * done is polled in await's loop, so it is volatile to make a write from another thread
     * visible there.
     */
    @Volatile
    var done = false
    var value: Any? = null
    var errorCode: String? = null
    var errorMessage: String? = null

    override fun success(result: Any?) {
        done = true
        value = result
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        done = true
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

    override fun notImplemented() {
        done = true
        errorCode = "notImplemented"
    }

    /** Also fails on what the main thread could not handle meanwhile, such as a second reply. */
    fun await(): Reply {
        // The thread's handler is replaced only for the wait, so it can capture an exception the
        // looper reports, and it is restored in finally; the captured exception is rethrown
        // afterwards.
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        var uncaught: Throwable? = null
        thread.setUncaughtExceptionHandler { _, e -> uncaught = e }
        try {
            // Polls every 5 ms for at most 10 000 ms; a reply that never comes ends the wait with
            // done still false instead of throwing.
            val end = System.currentTimeMillis() + 10_000
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            // One more idle after the loop runs any work the reply left queued.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        uncaught?.let { throw it }
        return this
    }
}
