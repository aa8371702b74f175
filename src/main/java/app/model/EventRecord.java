/*
 * Plain mutable record of an event's timestamp and name.
 */
package app.model;

public final class EventRecord {
    public long timestamp;
    public String name;
}
