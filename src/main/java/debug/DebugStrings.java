package debug;

// Short debug tags: simple class name and identity hash, as "Name{1a2b3c".
public final class DebugStrings {
    public static void appendShortTag(StringBuilder sb, Object object) {
        if (object == null) {
            sb.append("null");
            return;
        }
        String name = object.getClass().getSimpleName();
        // Anonymous classes have empty simple names; fall back to the part after the last dot,
        // e.g. Outer$1.
        if (name.isEmpty()) {
            name = object.getClass().getName();
            name = name.substring(name.lastIndexOf('.') + 1);
        }
        sb.append(name).append('{').append(Integer.toHexString(System.identityHashCode(object)));
    }
}
