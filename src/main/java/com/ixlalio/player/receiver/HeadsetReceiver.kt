/*
 * Turns two system broadcasts into one decision: a headset plug intent whose state extra is 0, or
 * a Bluetooth connection change to STATE_DISCONNECTED, sends "pause" through PlaybackController.
 */
package com.ixlalio.player.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import ke.PlaybackController

/**
 * Pauses playback when a wired headset is unplugged or a Bluetooth audio device disconnects.
 */
class HeadsetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val disconnected = when (intent?.action) {
            // A missing extra reads as -1, and a null intent or any other action gives false, so
            // none of these pause.
            AudioManager.ACTION_HEADSET_PLUG -> intent.getIntExtra("state", -1) == 0
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED ->
                intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1) == BluetoothAdapter.STATE_DISCONNECTED
            else -> false
        }
        if (disconnected) {
            PlaybackController.dispatch("pause")
        }
    }
}
