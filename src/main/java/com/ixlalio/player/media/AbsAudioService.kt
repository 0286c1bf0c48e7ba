/*
 * Base for the playback service. onCreate registers three things: a receiver for the player
 * actions (limited to senders with the app's player permission), a headset receiver and a media
 * session. onDestroy releases all three and leaves the foreground. Clients that bind get a
 * PlayerBinder, whose handleJson builds a notification through the subclass's buildNotification
 * and promotes the service to the foreground with it. Hardware media buttons arrive through the
 * session callback and, like notification actions, become command strings for
 * PlaybackController.dispatch. A close request returns as a start command that clears mediaInfo,
 * broadcasts a UI-only close and removes the notification.
 */
package com.ixlalio.player.media

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.session.MediaSession
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import com.ixlalio.player.media.panel.MediaInfo
import com.ixlalio.player.receiver.HeadsetReceiver
import ke.PlaybackController
import le.PlayerRemoteBinder
import le.PlayerServiceProvider
import org.json.JSONObject

/**
 * Base class for the app's playback `Service`. Subclass and implement [getServiceClass].
 */
abstract class AbsAudioService : Service() {
    private var receiver: AudioReceiver? = null
    private var headsetReceiver: HeadsetReceiver? = null
    /**
     * Holds the last result of buildNotification. It is null until handleJson runs, or when the
     * subclass builds no notification.
     */
    var notification: Notification? = null
    /**
     * Clients read it through PlayerBinder.getMediaInfo. The close action resets it to null.
     */
    var mediaInfo: MediaInfo? = null
    /**
     * Non-null only between createMediaSession and releaseMediaSession. The callback checks it so
     * that it ignores buttons after release.
     */
    private var mediaSession: MediaSession? = null

    private val mediaCallback = object : MediaSession.Callback() {
        override fun onMediaButtonEvent(mediaIntent: Intent): Boolean {
            if (mediaSession == null) {
                Log.v(TAG, "SessionCallback mSession= " + mediaSession +
                        "mediaIntent= " + mediaIntent)
                return false
            }
            if (Intent.ACTION_MEDIA_BUTTON == mediaIntent.action) {
                val event = mediaIntent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                Log.v(TAG, "SessionCallback event= $event")
                // Any key-down returns true, even for key codes not listed below. Key-up events
                // and intents that are not media buttons return false.
                if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        // HEADSETHOOK is the single wired-headset button, so it toggles like
                        // play/pause.
                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK ->
                            PlaybackController.dispatch("play_or_pause")
                        KeyEvent.KEYCODE_MEDIA_PLAY -> PlaybackController.dispatch("play")
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> PlaybackController.dispatch("pause")
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS -> PlaybackController.dispatch("prev")
                        KeyEvent.KEYCODE_MEDIA_NEXT -> PlaybackController.dispatch("next")
                    }

                    return true
                }
            }
            return false
        }
    }

    private fun createMediaSession() {
        Log.v(TAG, "createMediaSession() mSession= $mediaSession")
        // The guard makes repeated calls reuse the one session.
        if (mediaSession == null) {
            mediaSession = MediaSession(applicationContext, "MediaButton")
            mediaSession!!.setCallback(mediaCallback)
            // The session must be active to receive media button events.
            mediaSession?.isActive = true
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            // Sent by requestCloseNotification. The close broadcast carries notifyUIOnly true by
            // default, so AudioReceiver does not dispatch "close" a second time.
            ACTION_CLOSE_NOTIFICATION -> {
                mediaInfo = null
                AudioReceiver.sendCloseBroadcast(this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Removes the notification together with foreground status. The service itself
                    // is not stopped here.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                } else {
                    stopForeground(true)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        // Low importance with lights, vibration and sound off keeps playback updates silent.
        // Recreating an existing channel id does no harm, so this runs on every post.
        val notificationChannel = NotificationChannel(
            "player",
            "播放器",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.vibrationPattern = LongArray(0)
        notificationChannel.setSound(null, null)
        // Private visibility hides the notification's details on a secure lock screen.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        return notificationChannel.id
    }

    private fun releaseMediaSession() {
        Log.v(TAG, "releaseMediaSession() mSession=" + mediaSession)
        mediaSession?.let { s ->
            s.setCallback(null)
            s.isActive = false
            s.release()
            mediaSession = null
        }
    }

    /**
     * By default notifyUIOnly is true, so receivers refresh only their UI and skip the commands.
     */
    open fun sendPauseBroadcast() {
        AudioReceiver.sendPauseBroadcast(this)
    }

    /**
     * Subclasses return the notification to show. The default null means postNotification shows
     * nothing and the service is not promoted.
     */
    open fun buildNotification(channelId: String, json: JSONObject): Notification? = null

    /**
     * No-op hook for subclasses to override.
     */
    open fun updateFavourite(favourite: Boolean, uiOnly: Boolean = true) {}

    open fun sendPlayBroadcast() {
        AudioReceiver.sendPlayBroadcast(this)
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate() {
        super.onCreate()
        receiver = AudioReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(AudioReceiver.ACTION_PLAY)
        intentFilter.addAction(AudioReceiver.ACTION_PAUSE)
        intentFilter.addAction(AudioReceiver.ACTION_PREV)
        intentFilter.addAction(AudioReceiver.ACTION_NEXT)
        intentFilter.addAction(AudioReceiver.ACTION_CLOSE)
        intentFilter.addAction(AudioReceiver.ACTION_CANCEL_FAVOURITE)
        intentFilter.addAction(AudioReceiver.ACTION_FAVOURITE)
        // Only senders holding the app's player permission reach this receiver. From API 33 the
        // export flag must be given explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver, intentFilter,
                packageName + AudioReceiver.PERMISSION_SUFFIX, null, Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                receiver, intentFilter,
                packageName + AudioReceiver.PERMISSION_SUFFIX, null
            )
        }
        headsetReceiver = HeadsetReceiver()
        val headsetIntentFilter = IntentFilter()
        headsetIntentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Bluetooth connection changes are watched alongside wired headset plugs.
            headsetIntentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        }
        registerReceiver(headsetReceiver, headsetIntentFilter)
        // The media session is created last, after both receivers are registered.
        createMediaSession()
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        // Unregisters the instances created in onCreate, then releases the session last.
        unregisterReceiver(receiver)
        unregisterReceiver(headsetReceiver)
        releaseMediaSession()
        super.onDestroy()
    }

    private fun postNotification(json: JSONObject): Boolean {
        // Before API 26 there are no channels, so an empty id is passed.
        val channelName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else {
            ""
        }
        notification = buildNotification(channelName, json)
        // Returns true to the binder caller even when buildNotification returned null and nothing
        // was shown.
        startForegroundCompat(notification)
        return true
    }

    fun startForegroundCompat(notification: Notification?) {
        if (notification != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Notification id 2 is fixed, so each call replaces the same notification. From
                // API 33 the media playback type is passed, and it must match the foreground type
                // the service declares.
                startForeground(2, notification)
            } else {
                startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
        }
    }

    /**
     * Returns the concrete service [Class].
     */
    abstract fun getServiceClass(): Class<*>

    /**
     * Binder returned from [onBind]; lets clients post notification updates
     * and read the current [MediaInfo].
     */
    inner class PlayerBinder : Binder(), PlayerRemoteBinder {
        override fun handleJson(json: JSONObject): Boolean =
            this@AbsAudioService.postNotification(json)

        override fun getMediaInfo(): MediaInfo? = this@AbsAudioService.mediaInfo

    }

    /**
     * Returns a new binder on each bind; every binder reaches the same service state.
     */
    override fun onBind(intent: Intent?): IBinder? = PlayerBinder()

    companion object ServiceCompanion {
        const val ACTION_CLOSE_NOTIFICATION =
            "com.ixlalio.startup.closeNotification"

        /**
         * Request the service to stop and remove its notification.
         * Called by [AudioReceiver.onReceive] on the close action.
         * Uses [PlayerServiceProvider] to get the concrete service class, so this
         * companion does not reference any concrete subclass.
         */
        fun requestCloseNotification(context: Context) {
            // Returns silently unless the Application object implements PlayerServiceProvider.
            val provider = context.applicationContext as? PlayerServiceProvider ?: return
            val intent = Intent(context, provider.getServiceClass())
            intent.action = ACTION_CLOSE_NOTIFICATION
            // Delivered to onStartCommand, which removes the notification.
            context.startService(intent)
        }
    }
}
