/*
 * Supplies AudioService as the playback service class through PlayerServiceProvider.
 */
package com.ixlalio.future

import android.app.Application
import le.PlayerServiceProvider

class App : Application(), PlayerServiceProvider {
    override fun getServiceClass(): Class<*> = AudioService::class.java
}
