/*
 * Builds the ongoing playback notification from a track JSON and stores the same title and artist
 * in mediaInfo. Missing keys fall back through optString and optBoolean to empty strings and
 * false, so a JSON without "playing" shows the play action rather than pause. Tapping the
 * notification and each of its four actions fires a broadcast that only this app's package
 * receives.
 */
package com.ixlalio.future

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import com.ixlalio.player.media.AbsAudioService
import com.ixlalio.player.media.AudioReceiver
import com.ixlalio.player.media.panel.MediaInfo
import org.json.JSONObject

/**
 * The app's playback service. Its notification shows the track that the JSON names
 * ({"title", "artist", "playing"}); each action is a broadcast that AudioReceiver handles.
 */
class AudioService : AbsAudioService() {
    override fun getServiceClass(): Class<*> = AudioService::class.java

    override fun buildNotification(channelId: String, json: JSONObject): Notification {
        val info = MediaInfo(json.optString("title"), json.optString("artist"))
        mediaInfo = info
        val playing = json.optBoolean("playing")
        val detail = Intent(AudioReceiver.ACTION_OPEN_DETAIL)
            .setPackage(packageName)
            .putExtra("openClassName", MainActivity::class.java.name)
        // Request codes 0 to 4 separate the PendingIntents; play and pause share code 2 but differ
        // in Intent action, so they remain separate entries.
        return Notification.Builder(this, channelId)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(info.title)
            .setContentText(info.artist)
            .setContentIntent(broadcast(detail, 0))
            .addAction(action(android.R.drawable.ic_media_previous, "上一首", AudioReceiver.ACTION_PREV, 1))
            .addAction(
                if (playing) action(android.R.drawable.ic_media_pause, "暂停", AudioReceiver.ACTION_PAUSE, 2)
                else action(android.R.drawable.ic_media_play, "播放", AudioReceiver.ACTION_PLAY, 2)
            )
            .addAction(action(android.R.drawable.ic_media_next, "下一首", AudioReceiver.ACTION_NEXT, 3))
            .addAction(action(android.R.drawable.ic_menu_close_clear_cancel, "关闭", AudioReceiver.ACTION_CLOSE, 4))
            .setOngoing(true)
            .build()
    }

    /**
     * The action string becomes the broadcast Intent's action, and FLAG_IMMUTABLE keeps whoever
     * fires the PendingIntent from changing it.
     */
    private fun action(icon: Int, title: String, action: String, requestCode: Int): Notification.Action =
        Notification.Action.Builder(icon, title, broadcast(Intent(action).setPackage(packageName), requestCode)).build()

    private fun broadcast(intent: Intent, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
