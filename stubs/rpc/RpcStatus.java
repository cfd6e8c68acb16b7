// Stand-in for Firebase Firestore's gRPC layer: Status (AUTH_ERROR = UNAUTHENTICATED; withCause).
package rpc;

public final class RpcStatus {
    public static final RpcStatus AUTH_ERROR = new RpcStatus("UNAUTHENTICATED", null);

    public final String code;
    public final Throwable cause;

    private RpcStatus(String code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    public RpcStatus withCause(Throwable cause) {
        return new RpcStatus(code, cause);
    }
}
