/*
 * Envelope for the server's JSON reply, filled by fastjson in HttpThread.parseResponseBody. A
 * Status of 1 or 2, or HasError true, turns into an onError carrying Msg, ex and Status. Otherwise
 * Response holds the payload, passed on as is or parsed again into a target class.
 */
package com.selnetor.data.okhttp;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    //错误信息描述
    private String Msg;
    //状态码
    private int Status;
    //是否异常
    private boolean HasError;
    //错误异常
    private String ex;
    private Object Response;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean getHasError() {
        return HasError;
    }

    public void setHasError(boolean hasError) {
        HasError = hasError;
    }

    public String getEx() {
        return ex;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }

    public Object getResponse() {
        return Response;
    }

    public void setResponse(Object response) {
        Response = response;
    }

}
