/*
 * Keeps one global list of observer–name pairs behind the class lock; adding and removing edit it
 * under that lock. Posting first moves to the main thread if needed, then copies the matching
 * observers under the lock and calls them after releasing it. Calling out with the lock released
 * lets an observer add or remove registrations from its update without a concurrent-modification
 * failure or a deadlock.
 */
package com.kryptanium.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * The one event centre of the SDK. Observers register for event names and receive each event
 * posted under that name through {@link Observer#update}, on the main thread, in the order they
 * registered.
 */
public final class EventCenter {

    /**
     * Each entry is {observer, name}, kept in registration order, which is the order of delivery.
     */
    private static final List<Object[]> observers = new ArrayList<Object[]>();

    private EventCenter() {
    }

    /** Registers the observer for one name; registering the same pair again has no effect. */
    public static synchronized void addObserver(Object observer, String name) {
        // The observer is compared by identity, so two equal but distinct objects register
        // separately.
        for (Object[] entry : observers) {
            if (entry[0] == observer && entry[1].equals(name)) {
                return;
            }
        }
        observers.add(new Object[] { observer, name });
    }

    public static synchronized void removeObserver(Object observer) {
        // Walks backwards so removing an index does not skip the entry that slides into its place.
        for (int i = observers.size() - 1; i >= 0; i--) {
            if (observers.get(i)[0] == observer) {
                observers.remove(i);
            }
        }
    }

    public static synchronized void removeObserver(Object observer, String name) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            Object[] entry = observers.get(i);
            if (entry[0] == observer && entry[1].equals(name)) {
                observers.remove(i);
            }
        }
    }

    public static void post(String name) {
        post(new Event(name));
    }

    /** Delivers the event to its observers, at once on the main thread, else posted to it. */
    public static void post(final Event event) {
        // Off the main thread, the whole call is re-posted to the main looper and this one
        // returns; the nested call then passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
            return;
        }
        List<Observer> targets = new ArrayList<Observer>();
        synchronized (EventCenter.class) {
            for (Object[] entry : observers) {
                // An entry whose observer is not a java.util.Observer stays registered but is
                // never called.
                if (entry[1].equals(event.name) && entry[0] instanceof Observer) {
                    targets.add((Observer) entry[0]);
                }
            }
        }
        for (Observer observer : targets) {
            // The Observable argument is always null; observers read the event from the second
            // argument.
            observer.update(null, event);
        }
    }
}
