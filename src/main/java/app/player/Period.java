package app.player;

// Scratch period that the period tracker fills with the uid of the period the player is in.
public class Period {
    /**
     * Null when the player's timeline is empty.
     */
    public Object uid;
}
