// Stand-in for Firebase Firestore: the ClientCall.Listener of GrpcCallProvider's streams.
package remote;

import rpc.RpcCall;

public final class CallListener {
    public final RpcChannelProvider provider;
    public final Object callback;
    public final RpcCall[] calls;

    public CallListener(RpcChannelProvider provider, Object callback, RpcCall[] calls) {
        this.provider = provider;
        this.callback = callback;
        this.calls = calls;
    }
}
