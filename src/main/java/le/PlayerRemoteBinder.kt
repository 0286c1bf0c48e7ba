/*
 * Both members are abstract, and getMediaInfo may return null, so callers must check before
 * reading title or artist.
 */
package le

import com.ixlalio.player.media.panel.MediaInfo
import org.json.JSONObject

/**
 * What a client that binds the playback service may do: post the notification for a track and
 * read what it shows.
 */
interface PlayerRemoteBinder {
    fun handleJson(json: JSONObject): Boolean

    fun getMediaInfo(): MediaInfo?
}
