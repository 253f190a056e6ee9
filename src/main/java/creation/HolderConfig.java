package creation;

// Settings a ContextHolder is created with.
public final class HolderConfig {
}
