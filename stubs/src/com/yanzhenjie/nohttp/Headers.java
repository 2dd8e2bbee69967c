// Stand-in for NoHttp's com.yanzhenjie.nohttp.Headers (not served anywhere reachable): the response headers handed to
// a download listener's start callback (DownloadListener.onStart), taken from the OkHttp response.
package com.yanzhenjie.nohttp;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike NoHttp's Headers, this stub has no getters, and toString is the only way to read it.
 */
public class Headers {

    private final Map<String, List<String>> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Headers(okhttp3.Headers headers) {
        values.putAll(headers.toMultimap());
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
