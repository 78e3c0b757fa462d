// Stand-in for Hyphenate's chat SDK (easemob): the chat service can't be reached from here and the
// SDK is not served by any registry. The app never creates or joins a group, so there are none to load.
package com.hyphenate.chat;

import android.util.Log;

public class EMGroupManager {
    public void loadAllGroups() {
        Log.i("EMGroupManager", "loaded 0 groups");
    }
}
