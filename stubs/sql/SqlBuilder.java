// Stand-in for Firebase core: HeartBeatInfo.HeartBeat.getCode (0 = no heartbeat).
package sql;

public final class SqlBuilder {
    public static int codeOf(Object heartbeat) {
        return 0;
    }
}
