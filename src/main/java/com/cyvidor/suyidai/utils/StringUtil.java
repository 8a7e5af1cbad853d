package com.cyvidor.suyidai.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The shell's StringUtil plus building a URL with query parameters.
 */
public class StringUtil extends com.example.operationshell.utils.StringUtil {

    /**
     * Appends the params to url as an encoded query, after "?" or, when url already has a query,
     * after "&". The order of the params is the map's order.
     */
    public static String paramsToString(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
