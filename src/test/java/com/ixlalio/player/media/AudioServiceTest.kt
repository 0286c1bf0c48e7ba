/*
 * Robolectric tests that drive the media service through each way in and check what it sends to
 * the Flutter side. Every test builds the main activity for its Flutter engine, records the app's
 * method channel with a Dart listener, and creates the service. It then acts through the media
 * session callback, the binder, broadcasts or destroy. Broadcasts and pending intents run on the
 * main looper, so each path idles it before reading the channel, and the expectations are the call
 * arguments in the order they arrived.
 */
package com.ixlalio.player.media

import android.app.Application
import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaSession
import android.os.Looper
import android.view.KeyEvent
import com.ixlalio.future.AudioService
import com.ixlalio.future.Dart
import com.ixlalio.future.MainActivity
import com.ixlalio.player.media.panel.MediaInfo
import le.PlayerRemoteBinder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AudioServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = Dart(activity.flutterEngine.dartExecutor.binaryMessenger).apply { listen(CHANNEL) }
    private val controller = Robolectric.buildService(AudioService::class.java).create()
    private val service = controller.get()

    /**
     * Keeps the arguments of each recorded call; on this channel they are strings such as play or
     * pause,false.
     */
    private fun dispatched() = dart.received.map { it.second }

    /**
     * The second argument is a receiver permission built from the package name, so only a receiver
     * holding it gets the intent; idling the main looper then runs that receiver.
     */
    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent, app.packageName + AudioReceiver.PERMISSION_SUFFIX)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * getDeclaredField searches only the class given, so type must be the class that declares the
     * field; an unknown name throws.
     */
    private fun field(owner: Any, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun session() = field(service, AbsAudioService::class.java, "mediaSession") as MediaSession?

    // The callback the service set on its session, which the system hands media buttons to.
    private fun sessionCallback(session: MediaSession): MediaSession.Callback {
        // MediaSession keeps a wrapper in mCallback, and the service's callback sits in the
        // wrapper's field of the same name, so the lookup takes two hops.
        val handler = field(session, MediaSession::class.java, "mCallback")!!
        return field(handler, handler.javaClass, "mCallback") as MediaSession.Callback
    }

    @Test
    fun mediaButtonsOnKeyDownOnly() {
        val callback = sessionCallback(session()!!)
        val keys = listOf(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY,
            KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_NEXT)
        // Each key is sent as key-down and as key-up, yet only six names are expected. So key-up
        // dispatches nothing, and play/pause and the headset hook both give play_or_pause.
        for (key in keys) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                callback.onMediaButtonEvent(Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, key)))
            }
        }
        assertEquals(listOf("play_or_pause", "play_or_pause", "play", "pause", "prev", "next"), dispatched())
    }

    @Test
    fun binderPostsTheNotificationAndItsActions() {
        val binder = service.onBind(Intent(app, AudioService::class.java)) as PlayerRemoteBinder
        assertTrue(binder.handleJson(JSONObject("""{"title":"Song","artist":"Singer","playing":true}""")))
        assertEquals(MediaInfo("Song", "Singer"), binder.getMediaInfo())
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Song", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Singer", notification.extras.getString(Notification.EXTRA_TEXT))
        // Unwrapping each action's PendingIntent checks which buttons there are and their order;
        // after playing false, the second button must switch from pause to play.
        val actions = notification.actions.map { shadowOf(it.actionIntent).savedIntent.action }
        assertEquals(listOf(AudioReceiver.ACTION_PREV, AudioReceiver.ACTION_PAUSE, AudioReceiver.ACTION_NEXT, AudioReceiver.ACTION_CLOSE), actions)
        binder.handleJson(JSONObject("""{"title":"Song","artist":"Singer","playing":false}"""))
        assertEquals(AudioReceiver.ACTION_PLAY, shadowOf(shadowOf(service).lastForegroundNotification.actions[1].actionIntent).savedIntent.action)

        // Index 2 of the first notification is next; together with the content intent it should
        // dispatch next, then openDetail, and start MainActivity.
        notification.actions[2].actionIntent.send()
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("next", "openDetail"), dispatched())
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun receiverActionsAndUiOnlyBroadcasts() {
        for (action in listOf(AudioReceiver.ACTION_PAUSE, AudioReceiver.ACTION_PLAY, AudioReceiver.ACTION_NEXT, AudioReceiver.ACTION_PREV)) {
            broadcast(Intent(action))
        }
        // Only four entries are expected, so these two helper broadcasts add no calls on the
        // channel.
        AudioReceiver.sendPlayBroadcast(app)
        AudioReceiver.sendPauseBroadcast(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("pause,false", "play", "next", "prev"), dispatched())
    }

    @Test
    fun closeRemovesTheNotification() {
        val binder = service.onBind(Intent(app, AudioService::class.java)) as PlayerRemoteBinder
        binder.handleJson(JSONObject("""{"title":"Song","artist":"Singer"}"""))
        // Robolectric only records started services, so the test replays the close request through
        // startCommand (flags 0, start id 1) to see the notification removed.
        broadcast(Intent(AudioReceiver.ACTION_CLOSE))
        val request = shadowOf(app).nextStartedService
        assertEquals(AbsAudioService.ACTION_CLOSE_NOTIFICATION, request.action)
        controller.withIntent(request).startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(binder.getMediaInfo())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertEquals(listOf("close"), dispatched())
    }

    @Test
    @Config(application = Application::class)
    fun closeWithoutTheProviderOnlyDispatches() {
        // Under a plain Application the close broadcast still dispatches close but starts no
        // service.
        broadcast(Intent(AudioReceiver.ACTION_CLOSE))
        assertEquals(listOf("close"), dispatched())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun headsetUnpluggedOrBluetoothDisconnectedPauses() {
        // These system broadcasts need no permission; only the unplug (state 0) and the disconnect
        // pause, which gives two pause entries.
        app.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 1))
        app.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_CONNECTED))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("pause", "pause"), dispatched())
    }

    @Test
    fun destroyUnregistersAndReleases() {
        // Taken before destroy, which is expected to clear the field; afterwards neither a guarded
        // broadcast nor a system broadcast may reach the channel.
        val session = session()!!
        controller.destroy()
        assertFalse(session.isActive)
        assertNull(session())
        broadcast(Intent(AudioReceiver.ACTION_PLAY))
        app.sendBroadcast(Intent(AudioManager.ACTION_HEADSET_PLUG).putExtra("state", 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any?>(), dispatched())
    }

    private companion object {
        const val CHANNEL = "com.ixlalio.future/method"
    }
}
