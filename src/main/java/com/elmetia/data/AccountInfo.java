/*
 * Holds one mutable id; nothing is parsed here.
 */
package com.elmetia.data;

/** An outside account system a user may log in with; the server knows it by id. */
public class AccountInfo {

    public String id;
}
