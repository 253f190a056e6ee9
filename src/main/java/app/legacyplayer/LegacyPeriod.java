package app.legacyplayer;

import app.player.Period;

// Scratch period of the legacy player's tracker.
public final class LegacyPeriod extends Period {
}
