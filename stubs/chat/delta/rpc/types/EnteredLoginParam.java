// Stand-in for the RPC client's login parameters of a transport (relay).
package chat.delta.rpc.types;

public final class EnteredLoginParam {
    /**
     * Only addr; the real type also holds password and servers.
     */
    public String addr;
}
