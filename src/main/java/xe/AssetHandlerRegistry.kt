/*
 * One registry for the whole process, reached through get(); the private constructor keeps other
 * code from creating instances. Handlers sit in a plain HashMap keyed by the type string.
 */
package xe

import ge.AssetHandler

/**
 * The asset handlers by source type ("network", "nativeAsset", "asset", "file").
 */
class AssetHandlerRegistry private constructor() {
    private val handlers = HashMap<String, AssetHandler>()

    // A later handler for the same type replaces the earlier one.
    fun register(handler: AssetHandler, type: String) {
        handlers[type] = handler
    }

    companion object {
        private val instance = AssetHandlerRegistry()

        fun get(): AssetHandlerRegistry = instance
    }
}
