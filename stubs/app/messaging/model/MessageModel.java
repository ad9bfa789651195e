// Stand-in for Firebase Messaging's client event extension (served only as an AAR): the event it
// carries.
package app.messaging.model;

public final class MessageModel {

    public final MessageEnvelope event;

    public MessageModel(MessageEnvelope event) {
        this.event = event;
    }
}
