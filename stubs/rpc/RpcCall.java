// Stand-in for Firebase Firestore's gRPC layer: ClientCall (start with a listener and headers, request messages).
// The in-process store makes no calls, so nothing creates one.
package rpc;

import remote.CallListener;

public interface RpcCall {
    void start(CallListener listener, Headers headers);

    void request(int count);
}
