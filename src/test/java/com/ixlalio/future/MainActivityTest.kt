/*
 * Exercises MainActivity under Robolectric by acting as the Dart side through Dart and Reply,
 * covering its channel methods, screen-state broadcasts, deeplink handoff and crash-log reporting.
 * The field initializers launch a fresh activity with a deeplink before each test body runs.
 * Replies are read from value without await, so these tests expect the answer to be set before
 * call returns.
 */
package com.ixlalio.future

import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The extmsg value of this launch URI is what the first deeplink call should return.
     */
    private val launch = Intent(app, MainActivity::class.java).setData(Uri.parse("future://open?extmsg=hello"))
    private val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    private val activity = controller.get()
    private val dart = Dart(activity.flutterEngine.dartExecutor.binaryMessenger)

    private fun call(method: String, arguments: Any? = null) = dart.call(CHANNEL, method, arguments)

    @Test
    fun productChannelAndPad() {
        // Expected flavor values; isPad becomes true once the large screen qualifier is added, and
        // an unknown method answers notImplemented.
        assertEquals(true, call("isProduct").value)
        assertEquals("yyb", call("getChannelName").value)
        assertEquals(false, call("isPad").value)
        RuntimeEnvironment.setQualifiers("+large")
        assertEquals(true, call("isPad").value)
        assertEquals("notImplemented", call("other").errorCode)
    }

    @Test
    fun forceNewIntentStartsTheUriInANewTask() {
        assertEquals(true, call("forceNewIntent", "https://example.com/a").value)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/a", started.dataString)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK, started.flags)
    }

    @Test
    fun forceNewIntentErrors() {
        // A non-string argument gives this error code, and so does a URI that no activity resolves
        // once checkActivities is on.
        assertEquals("not found intent", call("forceNewIntent", 5).errorCode)
        shadowOf(app).checkActivities(true)
        assertEquals("not found intent", call("forceNewIntent", "nothing-opens://x").errorCode)
    }

    @Test
    fun openDb() {
        val path = File(app.cacheDir, "a.db").path
        SQLiteDatabase.openOrCreateDatabase(path, null).close()
        // The test expects 1 for a database that opens and for a non-string argument, and 0 when
        // the parent directory does not exist.
        assertEquals(1, call("openDb", path).value)
        assertEquals(0, call("openDb", File(app.cacheDir, "missing/b.db").path).value)
        assertEquals(1, call("openDb", 7).value)
    }

    @Test
    fun batteryLevel() {
        val battery = app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // Charging maps to 1 and discharging to -1; without the battery service both fields fall
        // back to -1.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals(mapOf("battery" to 80, "charging" to 1), call("getBatteryLevel").value)
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
        assertEquals(mapOf("battery" to 80, "charging" to -1), call("getBatteryLevel").value)
        Shadow.extract<ShadowContextImpl>(app.baseContext).removeSystemService(Context.BATTERY_SERVICE)
        assertEquals(mapOf("battery" to -1, "charging" to -1), call("getBatteryLevel").value)
    }

    @Test
    fun deviceStorageInMegabytes() {
        // The arguments are total, free and available blocks, and only the available ones count: 2
        // 560 × 4096-byte blocks is 10 485 760 bytes, and integer division by 1 048 576 gives 10.
        ShadowStatFs.registerStats(activity.getExternalFilesDir(null)!!, 10_000, 3_000, 2_560)
        assertEquals(2_560 * ShadowStatFs.BLOCK_SIZE / (1024 * 1024), call("getDeviceStorage").value)
    }

    @Test
    fun deeplinkOnceFromColdThenWarmStart() {
        // The launch deeplink is handed over once and then reads as null. On a later intent the
        // "forward" extra wins over extmsg, and a URI without extmsg comes back whole.
        assertEquals("hello", call("deeplink").value)
        assertEquals(null, call("deeplink").value)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("future://open?extmsg=x")).putExtra("forward", "fwd"))
        assertEquals("fwd", call("deeplink").value)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("future://detail/7")))
        assertEquals("future://detail/7", call("deeplink").value)
    }

    @Test
    fun backHome() {
        assertEquals(true, call("backHome").value)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun screenLockAndUnlockReachDart() {
        // SCREEN_OFF maps to lock_screen and USER_PRESENT to un_lock_screen, while SCREEN_ON sends
        // nothing; after destroy nothing more is forwarded, so the count stays at 2.
        dart.listen(CHANNEL)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("$CHANNEL lock_screen", "$CHANNEL un_lock_screen"), dart.received.map { it.first })
        controller.pause().stop().destroy()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, dart.received.size)
    }

    @Test
    fun crashLogIsReportedAfterThreeSecondsThenDeleted() {
        // The log is picked up 3 000 ms after setup. At 2 900 ms it still exists; by 3 100 ms it
        // has been logged at error level with the "java: " prefix and deleted.
        val log = File(activity.cacheDir, "java_crash_log")
        log.writeText("boom\nat a.b(C.kt:1)\nat d.e(F.kt:2)")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertTrue(log.exists())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("java: boom\nat a.b(C.kt:1)\nat d.e(F.kt:2)"), reports())
        assertFalse(log.exists())
    }

    @Test
    fun emptyCrashLogIsDeletedUnreportedAndOneLineIsItsOwnStack() {
        val log = File(activity.cacheDir, "java_crash_log")
        // An empty log is deleted without a report. A one-line log, read by a second activity, is
        // reported with that line as both message and stack.
        log.writeText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(log.exists())
        assertEquals(emptyList<String>(), reports())
        log.writeText("only line")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("java: only line\nonly line"), reports())
    }

    /**
     * Error-level messages under the CrashReporter tag are how these tests observe reports.
     */
    private fun reports() = ShadowLog.getLogsForTag("CrashReporter").filter { it.type == Log.ERROR }.map { it.msg }

    private companion object {
        const val CHANNEL = "com.ixlalio.future/method"
    }
}
