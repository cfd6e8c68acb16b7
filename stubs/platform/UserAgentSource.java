// Stand-in for Firebase core: UserAgentPublisher (getUserAgent).
package platform;

public final class UserAgentSource {
    public String getUserAgent() {
        return "fire-core-standin";
    }
}
