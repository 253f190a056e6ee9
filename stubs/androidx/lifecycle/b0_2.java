// Stand-in for androidx's obfuscated pair class: the last bitmap request (bytes or URI) with its result.
package androidx.lifecycle;

public final class b0_2 {
    public final Object b;
    public final Object c;
    public final Object v;

    public b0_2(byte[] data, Object result) {
        b = data;
        c = null;
        v = result;
    }

    public b0_2(android.net.Uri uri, Object result) {
        b = null;
        c = uri;
        v = result;
    }
}
