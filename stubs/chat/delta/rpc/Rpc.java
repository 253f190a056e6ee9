// Stand-in for the messaging core RPC client: keeps the config, transports and calls it is told.
package chat.delta.rpc;

import chat.delta.rpc.types.EnteredLoginParam;
import java.util.HashMap;
import java.util.Map;

public final class Rpc {
    public final Map<String, String> config = new HashMap<>();
    public final Map<String, EnteredLoginParam> transports = new HashMap<>();
    // Incoming calls by message id; accepting one stores the answer SDP.
    public final Map<Integer, String> calls = new HashMap<>();

    public void setConfig(int accountId, String key, String value) {
        config.put(accountId + ":" + key, value);
    }

    public void addOrUpdateTransport(int accountId, EnteredLoginParam param) throws RpcException {
        if (param.addr == null || !param.addr.contains("@")) {
            throw new RpcException("Invalid address: " + param.addr);
        }
        transports.put(accountId + ":" + param.addr, param);
    }

    public void acceptIncomingCall(Integer id, Integer accountId, String sdp) throws RpcException {
        if (!calls.containsKey(id)) {
            throw new RpcException("No incoming call " + id);
        }
        calls.put(id, sdp);
    }
}
