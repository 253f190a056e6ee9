// The last bitmap request (bytes or URI) with its result, kept by a one-entry bitmap cache.
package bitmap;

public final class BitmapLoadRequest {
    public final Object data;
    public final Object uri;
    public final Object result;

    /**
     * Exactly one of data and uri is set; the other stays null.
     */
    public BitmapLoadRequest(byte[] data, Object result) {
        this.data = data;
        uri = null;
        this.result = result;
    }

    public BitmapLoadRequest(android.net.Uri uri, Object result) {
        data = null;
        this.uri = uri;
        this.result = result;
    }
}
