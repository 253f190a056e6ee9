package protobuf;

// An enum written by its protobuf number.
public interface NumberedEnum {
    /**
     * This number, not the ordinal, is what gets written.
     */
    int getNumber();
}
