package events;

/**
 * An event to send, in the form its backend prepares.
 */
public interface EventPayload {
}
