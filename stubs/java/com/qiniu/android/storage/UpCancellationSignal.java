// Stand-in for Qiniu's Android upload SDK: the SDK is not served by any registry here and Qiniu's
// upload hosts can't be reached. Asked before an upload starts whether it was cancelled.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
