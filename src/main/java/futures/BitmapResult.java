package futures;

import java.util.concurrent.Future;

// The pending result of a bitmap load.
public interface BitmapResult extends Future<Object> {
}
