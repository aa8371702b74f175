package event

/**
 * Posted on the event bus after a sign-in stored a new token.
 */
class UserLoginEvent
