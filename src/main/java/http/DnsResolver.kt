/*
 * Wraps the system DNS resolver to time each hostname lookup, then sends a one-entry map of host
 * to elapsed milliseconds to Dart as updateDns over HttpController's shared channel.
 */
package http

import android.os.Handler
import android.os.Looper
import okhttp3.Dns
import java.net.InetAddress

object DnsResolver : Dns {
    private val mainHandler = Handler(Looper.getMainLooper())

    
    private fun sendDnsUpdate(dnsMap: Map<String, Long>) {
        HttpController.channel?.invokeMethod("updateDns", dnsMap)
    }

    // Resolves with the system DNS and reports the lookup time to the Dart side
    override fun lookup(hostname: String): List<InetAddress> {
        val start = System.currentTimeMillis()
        val result = Dns.SYSTEM.lookup(hostname)
        val dnsTime = System.currentTimeMillis() - start

        val dnsMap = mapOf(hostname to dnsTime)

        // Flutter channel calls must run on the main thread, while lookup runs on the calling
        // thread.
        mainHandler.post {
            sendDnsUpdate(dnsMap)
        }

        return result
    }
}
