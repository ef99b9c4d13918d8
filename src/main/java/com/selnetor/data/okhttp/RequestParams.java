package com.selnetor.data.okhttp;

import com.alibaba.fastjson.JSON;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The params and headers of one request. GET sends the params in the query string, POST sends them
 * as one JSON body (nested lists and models included).
 */
public class RequestParams {
    Map<String, String> headerMap = new LinkedHashMap<>();
    private final Map<String, Object> paramsMap = new LinkedHashMap<>();

    public void putAllObj(Map<String, Object> map) {
        paramsMap.putAll(map);
    }

    /** A null value is left out: a header cannot hold null. */
    public void putHeader(String key, String value) {
        if (value != null) headerMap.put(key, value);
    }

    /** The params as URL-encoded strings. */
    public Map<String, String> getUrlParams() {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, Object> e : paramsMap.entrySet())
                map.put(e.getKey(), URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException ignored) {
        }
        return map;
    }

    public String toJSON() {
        return JSON.toJSONString(paramsMap);
    }
}
