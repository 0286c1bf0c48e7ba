/*
 * Unlike MainActivityTest, each call is pumped to completion with await. It also listens on the
 * app channel and the two plugin channels, so their outgoing calls are captured and answered with
 * null. An error reply prints its code and message instead of failing the run.
 */
package com.ixlalio.future

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start example (see README): launches MainActivity under Robolectric with the deeplink
 * -Ddeeplink, then, as the Dart side, calls each app-channel method of -Dcalls ("name" or
 * "name=argument", separated by spaces), printing each reply and what the app invokes on Dart.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        System.getProperty("deeplink")?.let { intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val dart = Dart(activity.flutterEngine.dartExecutor.binaryMessenger)
        for (channel in listOf("com.ixlalio.future/method", "riverpod_http", "phone_login_plugin")) {
            dart.listen(channel)
        }
        // With no calls property the string is empty, so no calls run; dropping empty pieces also
        // tolerates repeated spaces.
        for (call in System.getProperty("calls", "").split(" ").filter { it.isNotEmpty() }) {
            val method = call.substringBefore("=")
            // Only the first "=" splits name from argument, so "openDb=a=b" sends "a=b"; the
            // argument is always a string or null.
            val reply = dart.call("com.ixlalio.future/method", method, if ("=" in call) call.substringAfter("=") else null).await()
            println(if (reply.errorCode == null) "$method -> ${reply.value}" else "$method -> error ${reply.errorCode}: ${reply.errorMessage}")
        }
        dart.received.forEach { (call, arguments) -> println("app invoked on Dart: $call $arguments") }
    }
}
