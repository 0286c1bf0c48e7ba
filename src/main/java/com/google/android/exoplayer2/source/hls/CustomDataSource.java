/*
 * Wraps another DataSource and forwards opening, reading, URI lookup, closing and listener
 * registration to it unchanged. It also holds a list of key and IV string pairs, parsed once from
 * JSON array text when the wrapper is built. Callers read those pairs by index through getKey and
 * getIv. The nested Factory gives each wrapper it creates a fresh inner source and the same JSON
 * text.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomDataSource implements DataSource {
    /**
     * Inner source that receives every DataSource call except getResponseHeaders.
     */
    public DataSource dataSource;
    public List<KeyIv> keyIvList;

    public CustomDataSource(DataSource dataSource, String keyIvJsonOriginal) {
        this.dataSource = dataSource;
        keyIvList = new ArrayList<>();

        // An empty string skips parsing and leaves the list empty, so both getters then return
        // null for any non-negative position.
        if (!keyIvJsonOriginal.isEmpty()) {
            try {
                JSONArray array = new JSONArray(keyIvJsonOriginal);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    // optString yields an empty string for a missing field, so an element
                    // {"key":"a"} adds a pair with key "a" and iv "".
                    keyIvList.add(new KeyIv(object.optString("key"), object.optString("iv")));
                }
            } catch (JSONException e) {
                // Malformed text fails in the JSONArray constructor before any pair is added, so
                // the error is only printed and the list stays empty.
                e.printStackTrace();
            }
        }
    }

    @Nullable
    public String getIv(int position) {
        // Positions at or past the end give null; for a one-pair list, position 0 gives the stored
        // value and position 1 gives null.
        if (keyIvList.size() > position) {
            return keyIvList.get(position).iv;
        }
        return null;
    }

    @Nullable
    public String getKey(int position) {
        if (keyIvList.size() > position) {
            return keyIvList.get(position).key;
        }
        return null;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        dataSource.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        return dataSource.read(bytes, offset, length);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Uses the interface's default instead of asking the wrapped source, so the inner source's
        // response headers are not passed on.
        return DataSource.super.getResponseHeaders();
    }

    @Override
    @Nullable
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }

    public static final class Factory implements DataSource.Factory {
        public DataSource.Factory dataSourceFactory;
        private final String keyIv;

        public Factory(DataSource.Factory factory, String keyIv) {
            this.dataSourceFactory = factory;
            this.keyIv = keyIv;
        }

        @Override
        public DataSource createDataSource() {
            // Each call parses the stored JSON again, so the created wrappers do not share a list.
            return new CustomDataSource(dataSourceFactory.createDataSource(), keyIv);
        }
    }
}
