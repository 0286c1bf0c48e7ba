/*
 * Immutable holder of one key and one IV string; CustomDataSource returns them by list index.
 */
package com.google.android.exoplayer2.source.hls;

/**
 * One key/IV pair of a CustomDataSource.
 */
public class KeyIv {
    public final String key;
    public final String iv;

    public KeyIv(String key, String iv) {
        this.key = key;
        this.iv = iv;
    }
}
