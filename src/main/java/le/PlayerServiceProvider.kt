/*
 * App implements this and returns AudioService, the same class AudioService reports for itself.
 */
package le

/**
 * Implemented by the Application: names the concrete playback service.
 */
interface PlayerServiceProvider {
    fun getServiceClass(): Class<*>
}
