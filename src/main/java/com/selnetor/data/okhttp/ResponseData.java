/*
 * Mutable holder with one getter and setter per field and no checks. Until a field is set, the
 * flags are false, code is 0 and the rest are null.
 */
package com.selnetor.data.okhttp;

import com.squareup.okhttp.Headers;

/**
 * What HttpThread learns from one call: whether there was a response, its status, body and headers.
 */
public class ResponseData {
    private boolean responseNull;
    /**
     * The status of the response, which stays 0 until setCode runs.
     */
    private int code;
    private String message;
    private boolean success;
    /**
     * The body as one string, or null if it was never set.
     */
    private String response;
    /**
     * OkHttp's Headers of the response, kept as one object so callers can read any header from it.
     */
    private Headers headers;

    public boolean isResponseNull() { return responseNull; }
    public void setResponseNull(boolean responseNull) { this.responseNull = responseNull; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getResponse() { return response; }
    public void setResponse(String response) { this.response = response; }
    public Headers getHeaders() { return headers; }
    public void setHeaders(Headers headers) { this.headers = headers; }
}
