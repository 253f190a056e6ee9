package extractor;

// A media stream read by position; peekFully copies bytes ahead without moving the position.
public interface MediaInput {
    long getLength();

    long getPosition();

    /**
     * Declares no exceptions, so failures surface as unchecked ones.
     */
    void peekFully(int offset, byte[] target, int length);
}
