package creation;

// Supplies the HolderConfig for new context holders.
public interface HolderConfigProvider {
    /**
     * Typed as Object; nothing here ensures a HolderConfig comes back.
     */
    Object get();
}
