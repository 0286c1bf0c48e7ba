/*
 * Checks CustomDataSource under Robolectric. The tests confirm that its Factory wraps each
 * upstream source and passes open, read, uri and close through to it. They also confirm that
 * transfer starts reach the listeners it was given, and that the key/IV JSON array is parsed by
 * index.
 */
package com.google.android.exoplayer2.source.hls

import android.net.Uri
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomDataSourceTest {
    @Test
    fun factoryWrapsEachSourceAndForwardsToIt() {
        val bytes = "segment".toByteArray()
        // The lambda is the upstream factory; two entries let index 1 be checked after close,
        // which shows the parsed keys outlive closing.
        val factory = CustomDataSource.Factory({ ByteArrayDataSource(bytes) }, """[{"key":"k0","iv":"i0"},{"key":"k1","iv":"i1"}]""")
        val source = factory.createDataSource() as CustomDataSource
        val started = mutableListOf<DataSpec>()
        source.addTransferListener(object : TransferListener {
            override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {}
            override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) { started += dataSpec }
            override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {}
            override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {}
        })
        val spec = DataSpec(Uri.parse("https://cdn.example.com/a.ts"))
        // open should return the upstream length: "segment" is 7 bytes.
        assertEquals(bytes.size.toLong(), source.open(spec))
        assertEquals(listOf(spec), started)
        assertEquals(spec.uri, source.uri)
        val buffer = ByteArray(16)
        // The 16-byte buffer is larger than the 7 available bytes, so read returns 7 and
        // copyOf(read) cuts off the unused tail.
        val read = source.read(buffer, 0, buffer.size)
        assertArrayEquals(bytes, buffer.copyOf(read))
        assertEquals(emptyMap<String, List<String>>(), source.responseHeaders)
        source.close()
        assertNull(source.uri)
        assertEquals(listOf("k1", "i1"), listOf(source.getKey(1), source.getIv(1)))
    }

    @Test
    fun keyIvParsing() {
        // An entry without "iv" gives an empty IV, and an index past the list gives null for both.
        // Malformed or empty JSON leaves an empty list rather than throwing.
        val source = CustomDataSource(ByteArrayDataSource(ByteArray(1)), """[{"key":"k0"}]""")
        assertEquals(listOf("k0", ""), listOf(source.getKey(0), source.getIv(0)))
        assertEquals(listOf(null, null), listOf(source.getKey(1), source.getIv(1)))
        assertEquals(0, CustomDataSource(ByteArrayDataSource(ByteArray(1)), "{not json").keyIvList.size)
        assertEquals(0, CustomDataSource(ByteArrayDataSource(ByteArray(1)), "").keyIvList.size)
    }
}
