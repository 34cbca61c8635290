package app.core;

/**
 * Implementations receive a start-command result code and an event, and return an int.
 */
public interface ResultHandler2 {
    /**
     * Handle the given event.
     */
    int handle(int startCommandResult, Event event);
}
