// Stand-in for Firebase Cloud Messaging internals: the topic-subscription sync (startSync; topics are kept locally
// by FirebaseMessaging, so there is nothing to send).
package messaging;

public class TopicSync {
    public void startSync() {
    }
}
