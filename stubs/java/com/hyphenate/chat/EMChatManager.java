// Stand-in for Hyphenate's chat SDK (easemob): the chat service can't be reached from here and the
// SDK is not served by any registry. Sent messages are kept in memory (nothing leaves the device)
// and each one is reported as sent in the log; loadAllConversations groups them by receiver.
package com.hyphenate.chat;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final List<EMMessage> sent = new ArrayList<>();
    private final Map<String, List<EMMessage>> conversations = new LinkedHashMap<>();

    public void sendMessage(EMMessage message) {
        sent.add(message);
        Log.i("EMChatManager", "sent " + message);
    }

    public void loadAllConversations() {
        conversations.clear();
        for (EMMessage m : sent) {
            List<EMMessage> list = conversations.get(m.to);
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(m.to, list);
            }
            list.add(m);
        }
        Log.i("EMChatManager", "loaded " + conversations.size() + " conversations");
    }
}
