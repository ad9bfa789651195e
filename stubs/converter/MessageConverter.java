// Stand-in for a class of the Meizu push SDK (no registry serves it), written from its callers: turns a received
// message into the one handed to the app's callback.
package converter;

import data.MessageData;

import org.json.JSONObject;

public final class MessageConverter {

    private MessageConverter() {
    }

    public static PushMessage convert(MessageData messageData) {
        PushMessage message = new PushMessage();
        message.selfDefines = messageData.extras == null ? "" : new JSONObject(messageData.extras).toString();
        return message;
    }

    /** The message handed to the app, with its self-defined content. */
    public static class PushMessage {

        public String selfDefines;
    }
}
