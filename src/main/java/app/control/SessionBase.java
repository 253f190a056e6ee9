package app.control;

// One session connection attempt; SessionImpl tells whether it is still the current one.
public final class SessionBase {
}
