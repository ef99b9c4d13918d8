/*
 * Runs one HTTP request with OkHttp on the calling thread and reports the result. init turns the
 * header map into OkHttp Headers and calls http. http builds a JSON POST body or a GET query
 * string, executes the call, and copies status, message, body and headers into a ResponseData.
 * onPostExecute then drops transport failures and non-success statuses. requestSyncCall hands a
 * surviving body to parseResponseBody, which reads the ApiResponse envelope and ends in either
 * onError, or onNext followed by onCompleted, on the subscriber. call returns the raw body instead
 * and throws the stored error. Setters return this so they chain, and requestSyncCall needs a
 * subscriber set first.
 */
package com.selnetor.data.okhttp;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.toolsfinal.StringUtils;

import com.alibaba.fastjson.JSON;
import com.selnetor.data.Constants;
import com.selnetor.data.cache.ObjectCacheImpl;
import com.selnetor.data.executor.NetworkConnectionException;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Subscriber;

public class HttpThread implements Callable<String> {
    private String url;
    private String method;
    private RequestParams params;
    /**
     * Built in init from params.headerMap; left unset when that map is null.
     */
    private Headers headers;
    private int timeout;
    private Context context;
    /**
     * When set, the envelope's Response is parsed again into this class; when null, onNext gets
     * the Response object as it came.
     */
    private Class<?> jsonClass;
    private Subscriber subscriber;
    /**
     * When true, a successful parse stores the reply's Authorization header in the object cache.
     */
    private boolean isLogin;
    /**
     * Set by onPostExecute on failure; call() throws it when init returns null.
     */
    private NetworkConnectionException error;


    public HttpThread(Context context, String method, String url, RequestParams params, int timeout) {
        this.method = method;
        this.context = context;
        this.url = url;
        this.params = params == null ? new RequestParams() : params;
        this.timeout = timeout;
    }

    public HttpThread setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public HttpThread setJsonClass(Class<?> clazz) {
        this.jsonClass = clazz;
        return this;
    }

    public HttpThread setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;

        return this;
    }

    @Nullable
    public void requestSyncCall() {
        // onStart fires before the connectivity check, so the subscriber sees it even when the
        // offline onError follows.
        subscriber.onStart();
        if (Constants.isThereInternetConnection(context)){
            // A failed call has already been reported by onPostExecute.
            ResponseData responseData = init();
            if (responseData != null) parseResponseBody(responseData);
        }else{
            subscriber.onError(new NetworkConnectionException("网络异常"));
        }

    }

    /**
     * With no subscriber set, failures surface only as the thrown error, and the raw body is
     * returned without checking the envelope's Status or HasError.
     */
    @Override
    public String call() throws Exception {
        ResponseData responseData = init();
        if (responseData == null) throw error;
        return responseData.getResponse();
    }

    private ResponseData init() {
        if (params.headerMap != null) {
            headers = Headers.of(params.headerMap);
        }
        return http();
    }

    private ResponseData http() {
        // The client is a shared singleton, so this timeout only counts if this is the first
        // request of the process.
        OkHttpClient client = OkHttpFactory.getOkHttpClientFactory(timeout, context);
        ResponseData responseData = new ResponseData();
        Request.Builder builder = new Request.Builder();
        if (TextUtils.equals(method, "POST")) {
            // POST sends params.toJSON() as the body and uses the URL as given; URL params are
            // only read on the GET path.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toJSON());
            builder.post(body);
        } else {
            final Map<String, String> paramsMap = params.getUrlParams();
            StringBuffer urlFull = new StringBuffer();
            urlFull.append(url);
            // Separator rule: "/m/order" with {id=5} becomes "/m/order?id=5"; "/x?a=1" becomes
            // "/x?a=1&id=5"; a URL already ending in "?" gets no extra separator.
            if (urlFull.indexOf("?", 0) < 0 && paramsMap.size() > 0) {
                urlFull.append("?");
            } else if (paramsMap.size() > 0 && urlFull.charAt(urlFull.length() - 1) != '?') {
                urlFull.append("&");
            }
            Iterator<Map.Entry<String, String>> paramsIterator = paramsMap.entrySet().iterator();
            while (paramsIterator.hasNext()) {
                Map.Entry<String, String> entry = paramsIterator.next();
                String key = entry.getKey();
                String value = entry.getValue();
                urlFull.append(key).append("=").append(value);
                if (paramsIterator.hasNext()) {
                    urlFull.append("&");
                }
            }
            // The url field is replaced, so the debug log and the failure log show the full query.
            url = urlFull.toString();
            builder.get();
        }
        builder.url(url).headers(headers);
        final Request request = builder.build();

        if (Constants.DEBUG) {
            if (TextUtils.equals(method, "POST"))
                Log.d("HttpLog", "[post]url=" + url+"\n参数="+params.toJSON());
            else
                Log.d("HttpLog", "[get]url=" + url);
        }
        Response response = null;
        // An IOException leaves response null, which onPostExecute reports with its message.
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
            responseData.setMessage(e.getMessage());
        }
        // A body read failure is only printed; the empty string left behind makes
        // parseResponseBody report no data.
        if (response != null) {
            responseData.setResponseNull(false);
            responseData.setCode(response.code());
            responseData.setMessage(response.message());
            responseData.setSuccess(response.isSuccessful());
            String respBody = "";
            try {
                respBody = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            responseData.setResponse(respBody);
            responseData.setHeaders(response.headers());
        } else {
            responseData.setResponseNull(true);
        }


        return onPostExecute(responseData);
    }

    /**
     * Returns null when there was no response or the HTTP status was not a success. Either
     * failure is also sent to the subscriber here, a failed status with its code.
     */
    public ResponseData onPostExecute(ResponseData responseData) {
        if (!responseData.isResponseNull()) {
            if (!responseData.isSuccess()) {
                int code = responseData.getCode();
                String msg = responseData.getMessage();
                // Example: HTTP 404 "Not Found" becomes an exception with message "404", detail
                // "Not Found" and code 404.
                error = new NetworkConnectionException(code + "", msg, code);
                if (Constants.DEBUG)
                    Log.e("HttpLog", "请求失败\nurl=" + url + "\n response failure code=" + code + " msg=" + msg);
                responseData = null;
            }
        } else {
            error = new NetworkConnectionException(responseData.getMessage());
            responseData = null;
        }
        // Every failed outcome reaches onError here, so callers of init only need to check for
        // null.
        if (error != null && subscriber != null)
            subscriber.onError(error);
        return responseData;
    }


    public void parseResponseBody(ResponseData result) {
        // Success path: {"Status":0,"HasError":false,"Response":{...}} passes all three checks and
        // reaches onNext.
        if (result != null && !StringUtils.isEmpty(result.getResponse())) {
            ApiResponse apiResponse = JSON.parseObject(result.getResponse(), ApiResponse.class);
            if (apiResponse == null) {
                subscriber.onError(new NetworkConnectionException("沒有数据"));
            } else {
                // Logged whatever the DEBUG flag says, unlike the other messages in this class.
                Log.e("HttpLog", " isSuccessful=" + JSON.toJSON(apiResponse));
                if (apiResponse.getStatus() == 2) {
                    subscriber.onError(new NetworkConnectionException(apiResponse.getMsg(), apiResponse.getEx(), apiResponse.getStatus()));
                } else {
                    if (Constants.DEBUG)
                        Log.d("HttpLog", " Status=" + apiResponse.getStatus());
                    if (apiResponse.getStatus() == 1) {
                        subscriber.onError(new NetworkConnectionException(apiResponse.getMsg(), apiResponse.getEx(), apiResponse.getStatus()));
                    } else {
                        if (Constants.DEBUG)
                            Log.d("HttpLog", "HasError=" + apiResponse.getHasError());
                        if (apiResponse.getHasError()) {
                            subscriber.onError(new NetworkConnectionException(apiResponse.getMsg(), apiResponse.getEx(), apiResponse.getStatus()));
                        } else {
                            if (apiResponse != null) {
                                if (isLogin) {
                                    // keep the session token returned by the login call
                                    ObjectCacheImpl objectCache = new ObjectCacheImpl(context);
                                    // executeRequest reads "Authorization" from this same cache
                                    // and attaches it to every later request.
                                    objectCache.put(result.getHeaders().get("Authorization"), "Authorization");
                                }
                                if (jsonClass == null) {
                                    subscriber.onNext(apiResponse.getResponse());
                                } else {
                                    // Appending "" turns the Response object into its text form,
                                    // so fastjson can parse it again into jsonClass.
                                    subscriber.onNext(JSON.parseObject(apiResponse.getResponse() + "", jsonClass));
                                }
                                subscriber.onCompleted();
                            } else {
                                if (Constants.DEBUG)
                                    Log.e("HttpLog", " apiResponse=空");
                            }
                        }

                    }
                }
            }
        } else {
            // Reached for an empty body as well as a null result.
            subscriber.onError(new NetworkConnectionException("沒有数据"));
        }
    }
}
