// Stand-in for Firebase core: DefaultHeartBeatController (getHeartbeatCode = the heartbeat to report; none here).
package heartbeat;

public final class DefaultHeartbeatSource {
    public Object getHeartbeatCode() {
        return null;
    }
}
