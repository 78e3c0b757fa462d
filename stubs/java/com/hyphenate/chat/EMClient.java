// Stand-in for Hyphenate's chat SDK (easemob): the chat service can't be reached from here and the
// SDK is not served by any registry. Login and logout only keep the current user in memory; login
// answers through its callback (an empty user name or password is refused).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Calls back at once on the calling thread; the SDK calls back asynchronously.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(101, "invalid user name");
        } else if (password == null || password.isEmpty()) {
            callback.onError(102, "invalid password");
        } else {
            currentUser = userName;
            callback.onSuccess();
        }
    }

    /** Forgets the user; unbindToken (push) has no meaning here. */
    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
