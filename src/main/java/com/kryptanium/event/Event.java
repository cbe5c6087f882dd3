/*
 * A mutable record posted through EventCenter: its name picks the observers, while data and code
 * ride along.
 */
package com.kryptanium.event;

/**
 * One event of the event centre: a name and an optional payload.
 */
public class Event {

    public String name;

    public Object data;

    /** A result code that goes with the event, e.g. the error code of a failed request. */
    public int code;

    public Event(String name) {
        this.name = name;
    }

    /**
     * False when this event has no name, even if the argument is null as well.
     */
    public boolean matches(String name) {
        return this.name != null && this.name.equals(name);
    }
}
