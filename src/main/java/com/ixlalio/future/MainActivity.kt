/*
 * Bridges the Flutter UI to Android. configureFlutterEngine opens one method channel, hands it to
 * PlaybackController and to a screen-state receiver, and answers Dart calls for deeplinks, device
 * facts, URI launches and going to the home screen. Deeplinks come in through onCreate and
 * onNewIntent, which store them in pendingDeeplink until Dart asks for them with the "deeplink"
 * call. onCreate also registers four asset handlers by name. Three seconds after onCreate, it
 * forwards any crash log left in the cache directory. onDestroy unregisters the receiver created
 * in configureFlutterEngine.
 */
package com.ixlalio.future

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import ce.CrashReporter
import ge.AssetHandler
import ge.FileAssetHandler
import ge.NativeAssetHandler
import ge.NetworkAssetHandler
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import ke.PlaybackController
import java.io.File
import io.flutter.plugin.common.MethodChannel
import xe.AssetHandlerRegistry

/**
 * Hosts the Flutter UI and answers calls on the "com.ixlalio.future/method" channel, which must
 * match the name the Dart side uses.
 */
class MainActivity: FlutterActivity() {

    /**
     * Holds the latest link taken from a launch intent until Dart reads it. A newer intent
     * overwrites a link that has not been read yet.
     */
    private var pendingDeeplink: String? = null

    /**
     * Kept so onDestroy can unregister the same receiver instance. If configureFlutterEngine never
     * ran, it stays null and onDestroy skips unregistering.
     */
    private var appStatus: AppStatus? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // Dart must create its channel with this exact name. The same instance serves Dart calls,
        // PlaybackController and the screen-state receiver.
        val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.ixlalio.future/method")
        PlaybackController.channel = channel
        channel.setMethodCallHandler { call, result ->
            when (call.method) {
                "forceNewIntent" -> {
                    try {
                        // The argument must be a String, or a ClassCastException is thrown here.
                        // That exception, or a failure in startActivity (for example when no app
                        // handles the URI), reaches Dart as an error rather than a result.
                        val uri = call.arguments as String
                        openUri(uri)
                        result.success(true)
                    } catch (e: Exception) {
                        result.error("not found intent", e.message, null)
                    }
                }
                "getChannelName" -> {
                    // Reads the "CHANNEL" meta-data entry from the app manifest. If the entry is
                    // absent, Dart receives an empty string.
                    val ai = applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                    val channelName = ai.metaData.getString("CHANNEL")
                    result.success(channelName ?: "")
                }
                "openDb" -> {
                    try {
                        // Only a String argument triggers the open. A non-String argument still
                        // answers 1. The answer is 0 only when opening or closing the database
                        // throws.
                        val dbName = call.arguments
                        if (dbName is String) {
                            openDatabase(dbName)
                        }
                        result.success(1)
                    } catch (e: Exception) {
                        result.success(0)
                    }
                }
                "isProduct" -> {
                    // Answers true on every call, with no check.
                    result.success(true)
                }
                "isPad" -> {
                    result.success(isTabletLayout(this.applicationContext))
                }
                "getBatteryLevel" -> {
                    try {
                        // On failure both keys are -1. A working read also reports charging -1
                        // when the device is not charging, so only battery -1 marks the failure.
                        reportBatteryStatus(applicationContext, result)
                    } catch (e: Exception) {
                        result.success(mapOf("battery" to -1, "charging" to -1))
                    }
                }
                "getDeviceStorage" -> {
                    try {
                        // Any exception answers 0, the same value sent when no external files
                        // directory exists.
                        reportDeviceStorage(result)
                    } catch (e: Exception) {
                        result.success(0)
                    }
                }
                // Hands the pending deeplink to Flutter once, then clears it
                "deeplink" -> {
                    result.success(pendingDeeplink)
                    pendingDeeplink = null
                }
                // backHome: move app to background
                "backHome" -> {
                    goHome()
                    result.success(true)
                }
                else -> result.notImplemented()
            }
        }

        // Screen lock/unlock receiver
        val inFilter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        // The receiver pushes screen-off and unlock events to Dart over the same channel that
        // serves Dart's calls.
        appStatus = AppStatus(channel)
        context.registerReceiver(appStatus, inFilter)
    }

    override fun onDestroy() {
        appStatus?.let { context.unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * Translates system screen broadcasts into Dart calls. Screen off sends "lock_screen", and
     * ACTION_USER_PRESENT (the keyguard has been dismissed) sends "un_lock_screen". Screen on
     * sends nothing.
     */
    inner class AppStatus(private val methodChannel: MethodChannel): BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The intent is assumed non-null. Only the three actions in the filter arrive here.
            when (intent!!.action) {
                Intent.ACTION_SCREEN_ON -> {

                }

                Intent.ACTION_SCREEN_OFF -> {
                    methodChannel.invokeMethod("lock_screen", null)
                }

                Intent.ACTION_USER_PRESENT -> {
                    methodChannel.invokeMethod("un_lock_screen", null)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cold start: capture deeplink
        storeDeeplink(intent)
        // The deeplink is stored before super.onCreate, so it is already set when the Flutter
        // engine starts and Dart can ask for it.
        super.onCreate(savedInstanceState)
        registerAssetHandlers()
        // Runs on the main thread three seconds after start; the crash file is read and deleted
        // there.
        Handler(Looper.getMainLooper()).postDelayed({ flushCrashLog() }, 3000)
    }

    // Warm start: capture deeplink
    override fun onNewIntent(intent: Intent) {
        // Stored before super.onNewIntent. Nothing is pushed to Dart, so Dart must call "deeplink"
        // again to see the new value.
        storeDeeplink(intent)
        super.onNewIntent(intent)
    }

    private fun reportBatteryStatus(context: Context, result: MethodChannel.Result) {
        val batteryManager = context.getSystemService(BATTERY_SERVICE) as BatteryManager
        // Capacity is the charge percentage, from 0 to 100.
        val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // From API 26 the status comes straight from BatteryManager. Older versions register a
        // null receiver for the sticky ACTION_BATTERY_CHANGED broadcast, which returns the last
        // broadcast without subscribing.
        val status = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
        } else {
            val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryStatus = ContextWrapper(context).registerReceiver(null, iFilter)
            batteryStatus!!.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        }
        // Charging and full both give 1; every other status, including the -1 default, gives -1.
        // Example: a full battery on a charger sends {battery: 100, charging: 1}.
        val charging = if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) 1 else -1
        val data = mapOf(
            "battery" to batteryLevel,
            "charging" to charging
        )
        result.success(data)
    }

    private fun goHome(){
        // Starting the home launcher puts this app in the background without finishing the
        // activity.
        val launcherIntent = Intent(Intent.ACTION_MAIN)
        launcherIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        launcherIntent.addCategory(Intent.CATEGORY_HOME)
        startActivity(launcherIntent)
    }

    private fun openDatabase(name: String) {
        // The name is used as a file path. The database is opened read-only and closed at once, so
        // the call only tests that the file opens as SQLite. An exception propagates to the
        // "openDb" handler.
        SQLiteDatabase.openDatabase(name, null, SQLiteDatabase.OPEN_READONLY).close()
    }

    private fun reportDeviceStorage(result: MethodChannel.Result) {
        // Measures the volume that holds the app's external files directory. A null directory
        // (storage unavailable) answers 0.
        val file: File? = getExternalFilesDir(null)
        if (file != null) {
            val stat = StatFs(file.path)
            val bytesPerBlock = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val availableBlocks = stat.availableBlocksLong
            // The block products are Long, so large volumes do not overflow.
            val totalBytes = totalBlocks * bytesPerBlock
            val availableBytes = availableBlocks * bytesPerBlock
            println("Total Space: $totalBytes bytes")
            println("Free Space: $availableBytes bytes")

            // Integer division by 1,048,576 truncates to whole mebibytes. For example,
            // 5,368,709,120 free bytes gives 5120.
            val totalSpaceInMB = totalBytes / (1024 * 1024)
            val freeSpaceInMB = availableBytes / (1024 * 1024)
            println("Total Space: $totalSpaceInMB MB")
            println("Free Space: $freeSpaceInMB MB")
            // Only the free space reaches Dart; the totals are just printed.
            result.success(freeSpaceInMB.toInt())
        } else {
            result.success(0)
        }
    }

    private fun isTabletLayout(context: Context): Boolean {
        // Masks out the size bits of screenLayout. Large and xlarge screens count as tablets;
        // normal and small screens do not.
        val screenLayout = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    private fun openUri(uriStr: String) {
        val uri = Uri.parse(uriStr)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK together with MULTIPLE_TASK opens the target in a separate task, even if a task
        // for it already exists.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        startActivity(intent)
    }

    private fun registerAssetHandlers() {
        // Each handler is registered under its own name string, once per onCreate.
        AssetHandlerRegistry.get().register(NetworkAssetHandler(this), "network")
        AssetHandlerRegistry.get().register(NativeAssetHandler(this), "nativeAsset")
        AssetHandlerRegistry.get().register(AssetHandler(this), "asset")
        AssetHandlerRegistry.get().register(FileAssetHandler(this), "file")
    }

    // Extract data: "forward" extra, else "extmsg" query parameter, else the data URI
    private fun storeDeeplink(intent: Intent) {
        // An intent with none of these sources sets pendingDeeplink to null, which clears an
        // unread earlier link.
        pendingDeeplink = intent.getStringExtra("forward")
            ?: intent.data?.getQueryParameter("extmsg")
            ?: intent.data?.toString()
    }

    private fun flushCrashLog() {
        // The first line is taken as the message and the remaining lines as the stack. A one-line
        // file uses the message as the stack as well.
        val crashFile = File(cacheDir, "java_crash_log")
        if (!crashFile.exists()) return
        val lines = crashFile.readLines()
        if (lines.isNotEmpty()) {
            val message = lines.first()
            val stack = if (lines.size > 1) lines.subList(1, lines.size).joinToString("\n") else message
            if (message.isNotEmpty()) {
                CrashReporter.report(message, stack, "java")
            }
        }
        // The file is deleted whether or not anything was reported, so each log is handled only
        // once. An empty first line skips reporting.
        crashFile.delete()
    }
}
