package event

/**
 * A failed server answer (raw response and error body) that the view models post on the test
 * channel; the application shows it in a dialog.
 */
data class ResponseExceptionEvent(val response: String)
