/*
 * Holds the text a loading indicator displays; it stays null until set.
 */
package com.elmetia.loading;

/** What a loading indicator shows. */
public class LoadingOptions {

    public String message;
}
