// Stand-in for Qiniu's Android upload SDK: the SDK is not served by any registry here and Qiniu's
// upload hosts can't be reached. Told how far an upload is, percent from 0 to 1.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
