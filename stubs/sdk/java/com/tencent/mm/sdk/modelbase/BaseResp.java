// Stand-in for the WeChat SDK (not served): an answer from the WeChat app; errCode 0 means success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();

    public abstract boolean checkArgs();
}
