// Stand-in for JPush (Jiguang push SDK): the push service can't be reached from here and the SDK is
// not served by any registry. The callback through which setAlias answers (code 0 is success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
