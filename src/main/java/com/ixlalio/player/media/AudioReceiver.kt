/*
 * Turns player broadcasts into PlaybackController commands. AbsAudioService registers this
 * receiver for the player actions. The companion's send helpers emit those broadcasts, limited to
 * receivers that hold the app's player permission. An intent whose notifyUIOnly extra is true is
 * skipped. Otherwise, close also asks the service to remove its notification, and open-detail
 * launches an activity named in the intent.
 */
package com.ixlalio.player.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ke.PlaybackController

class AudioReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a missing extra counts as false, so intents without the extra run their
        // command.
        val notifyUIOnly = intent?.getBooleanExtra(EXTRA_NOTIFY_UI_ONLY, false) ?: false
        if (!notifyUIOnly) {
            when (intent?.action) {
                ACTION_CLOSE -> {
                    PlaybackController.dispatch("close")
                    AbsAudioService.requestCloseNotification(context)
                }
                // The notification pause sends "pause,false", while the media-button path in
                // AbsAudioService sends plain "pause".
                ACTION_PAUSE -> PlaybackController.dispatch("pause,false")
                ACTION_NEXT -> PlaybackController.dispatch("next")
                ACTION_PLAY -> PlaybackController.dispatch("play")
                ACTION_PREV -> PlaybackController.dispatch("prev")

                ACTION_OPEN_DETAIL -> {
                    // The class is resolved by name through reflection, and Class.forName throws
                    // for a name it cannot find.
                    val openClassName = intent?.getStringExtra("openClassName")
                    val openClass = if (openClassName != null) Class.forName(openClassName) else null
                    val openIntent = Intent(context, openClass)
                    openIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(openIntent)
                    // The command is dispatched after the activity launch has been requested.
                    PlaybackController.dispatch("openDetail")
                }
            }
        }
    }

    companion object ReceiverCompanion {
        const val PERMISSION_SUFFIX = ".permission.PLAYER"

        const val ACTION_PAUSE = "com.ixlalio.player.receiver.pause"

        const val ACTION_PLAY = "com.ixlalio.player.receiver.play"

        const val ACTION_NEXT = "com.ixlalio.player.receiver.next"

        const val ACTION_PREV = "com.ixlalio.player.receiver.prev"

        const val ACTION_CLOSE = "com.ixlalio.player.receiver.close"

        const val ACTION_FAVOURITE = "com.ixlalio.player.receiver.favourite"

        const val ACTION_CANCEL_FAVOURITE =
            "com.ixlalio.player.receiver.cancel_favourite"

        const val ACTION_OPEN_DETAIL = "com.ixlalio.player.receiver.open_detail"

        /** Intent extra: when `true`, [onReceive] skips command execution. */
        const val EXTRA_NOTIFY_UI_ONLY = "notifyUIOnly"

        /**
         * Defaults to notifyUIOnly true, so receivers update only their UI; pass false to run the
         * command as well. Only receivers holding the player permission get the broadcast.
         */
        fun sendCloseBroadcast(context: Context, notifyUIOnly: Boolean = true) {
            val broadcastIntent = Intent(ACTION_CLOSE)
            broadcastIntent.putExtra(EXTRA_NOTIFY_UI_ONLY, notifyUIOnly)
            context.sendBroadcast(broadcastIntent, context.packageName + PERMISSION_SUFFIX)
        }

        /**
         * Same pattern as sendCloseBroadcast; AbsAudioService.sendPauseBroadcast uses the UI-only
         * default.
         */
        fun sendPauseBroadcast(context: Context, notifyUIOnly: Boolean = true) {
            val broadcastIntent = Intent(ACTION_PAUSE)
            broadcastIntent.putExtra(EXTRA_NOTIFY_UI_ONLY, notifyUIOnly)
            context.sendBroadcast(broadcastIntent, context.packageName + PERMISSION_SUFFIX)
        }

        /**
         * Same pattern again. With notifyUIOnly false, AudioReceiver dispatches "play".
         */
        fun sendPlayBroadcast(context: Context, notifyUIOnly: Boolean = true) {
            val broadcastIntent = Intent(ACTION_PLAY)
            broadcastIntent.putExtra(EXTRA_NOTIFY_UI_ONLY, notifyUIOnly)
            context.sendBroadcast(broadcastIntent, context.packageName + PERMISSION_SUFFIX)
        }
    }
}
