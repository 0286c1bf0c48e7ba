/*
 * While channel is null, dispatch drops the command without notice, and it never waits for a reply
 * from Dart.
 */
package ke

import io.flutter.plugin.common.MethodChannel

/**
 * Hands playback commands ("play", "pause,false", "next", ...) to the Dart player as the method
 * "dispatch" on the app channel, which MainActivity sets.
 */
object PlaybackController {
    var channel: MethodChannel? = null

    fun dispatch(command: String) {
        channel?.invokeMethod("dispatch", command)
    }
}
