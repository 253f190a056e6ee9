package app.support;

// Told how scheduling an event ended; OpenSessionTask kind 9 does not keep it.
public interface SchedulerContext {
}
