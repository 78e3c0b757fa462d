// Stand-in for Qiniu's Android upload SDK: the SDK is not served by any registry here and Qiniu's
// upload hosts can't be reached. Called once an upload ends, on the main looper.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
