// Stand-in for Qiniu's Android upload SDK: the SDK is not served by any registry here and Qiniu's
// upload hosts can't be reached. What an upload answered: 200 is OK, a negative code is a local error.
package com.qiniu.android.http;

public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
