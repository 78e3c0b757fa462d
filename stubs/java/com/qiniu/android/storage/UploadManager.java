// Stand-in for Qiniu's Android upload SDK: the SDK is not served by any registry here and Qiniu's
// upload hosts can't be reached. The app builds `new UploadManager()` against those hosts, so this
// stand-in does the service's part locally: it stores the file's bytes under the key in a folder
// (system property "qiniu.standin.dir", else <java.io.tmpdir>/qiniu-standin), reports progress,
// and completes on the main looper with status 200 and {"key":..., "hash":<hex SHA-1 of the bytes>};
// a file it can't read completes with status -3 and no body. The token is not checked.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

public final class UploadManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void put(final File file, final String key, String token,
                    final UpCompletionHandler completionHandler, final UploadOptions options) {
        // The read, hash and copy run on the main looper here, while the SDK does its upload off
        // the main thread.
        main.post(new Runnable() {
            @Override
            public void run() {
                upload(file, key, completionHandler, options);
            }
        });
    }

    private void upload(File file, String key, UpCompletionHandler handler, UploadOptions options) {
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            handler.complete(key, new ResponseInfo(-2, "cancelled by user"), null);
            return;
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hash.append(String.format("%02x", b));
            }
            String name = key != null ? key : hash.toString();
            File dest = new File(folder(), name);
            dest.getParentFile().mkdirs();
            Files.write(dest.toPath(), bytes);
            // Progress is reported once, at 1.0, after the copy.
            if (options != null && options.progressHandler != null) {
                options.progressHandler.progress(name, 1.0);
            }
            JSONObject body = new JSONObject().put("key", name).put("hash", hash.toString());
            handler.complete(name, new ResponseInfo(200, null), body);
        } catch (Exception e) {
            handler.complete(key, new ResponseInfo(-3, "file error: " + e), null);
        }
    }

    private static File folder() {
        String dir = System.getProperty("qiniu.standin.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "qiniu-standin");
    }
}
