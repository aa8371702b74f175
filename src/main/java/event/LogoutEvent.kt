package event

/**
 * Posted on the event bus after the user signed out.
 */
class LogoutEvent
