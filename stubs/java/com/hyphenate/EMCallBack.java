// Stand-in for Hyphenate's chat SDK (easemob): the chat service can't be reached from here and the
// SDK is not served by any registry. The callback through which login answers.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
