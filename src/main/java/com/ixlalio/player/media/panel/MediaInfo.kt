package com.ixlalio.player.media.panel

/** What the playback notification shows. */
data class MediaInfo(val title: String, val artist: String)
