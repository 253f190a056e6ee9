package data;

// A command's payload; ActionDispatcher does not read it.
public final class Payload {
}
