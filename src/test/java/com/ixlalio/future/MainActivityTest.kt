package com.ixlalio.future

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = Dart(activity.flutterEngine.dartExecutor.binaryMessenger)

    private fun call(method: String, arguments: Any? = null) =
        dart.call("com.ixlalio.future/method", method, arguments)

    @Test
    fun productAndChannel() {
        assertEquals(true, call("isProduct").value)
        assertEquals("yyb", call("getChannelName").value)
    }
}
