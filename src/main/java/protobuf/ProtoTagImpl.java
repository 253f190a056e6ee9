/*
 * Lets code build a ProtoTag value directly. tag() returns the stored number, and annotationType
 * reports ProtoTag, as an annotation instance must.
 */
package protobuf;

import java.lang.annotation.Annotation;

// A ProtoTag made in code.
public final class ProtoTagImpl implements ProtoTag {
    public final int tag;

    public ProtoTagImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoTag.class;
    }
}
