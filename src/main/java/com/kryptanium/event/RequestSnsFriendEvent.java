/*
 * An Event that also carries the social network plugin's name in snsName, set after construction.
 */
package com.kryptanium.event;

/** Asks the game to invite friends on a social network: the plugin's name. */
public class RequestSnsFriendEvent extends Event {

    public String snsName;

    public RequestSnsFriendEvent(String name) {
        super(name);
    }
}
