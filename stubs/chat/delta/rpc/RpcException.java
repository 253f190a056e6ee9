// Stand-in for the messaging core RPC client's error.
package chat.delta.rpc;

public final class RpcException extends Exception {
    public RpcException(String message) {
        super(message);
    }
}
