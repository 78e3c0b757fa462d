// Stand-in for Hyphenate's chat SDK (easemob): the chat service can't be reached from here and the
// SDK is not served by any registry. A message to send: text, image or voice, with attributes.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    enum Type { TXT, IMAGE, VOICE }

    final Type type;
    final String to;
    /** The text, or the local path of the image or voice file. */
    final String body;
    final int voiceSeconds;
    final Map<String, String> attributes = new HashMap<>();

    private EMMessage(Type type, String to, String body, int voiceSeconds) {
        this.type = type;
        this.to = to;
        this.body = body;
        this.voiceSeconds = voiceSeconds;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, username, content, 0);
    }

    /** sendOriginalImage (compress or not) has no meaning here: the path is kept as given. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String username) {
        return new EMMessage(Type.IMAGE, username, filePath, 0);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        return new EMMessage(Type.VOICE, username, filePath, timeLength);
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    @Override
    public String toString() {
        return type + " to " + to + ": " + body + (type == Type.VOICE ? " (" + voiceSeconds + "s)" : "") + " " + attributes;
    }
}
