/*
 * Wraps one account so a single-choice list can hold it as a row.
 */
package com.elmetia.model;

/** A row of a list where one account is chosen. */
public class SingleSelectItem {

    public AccountData account;

    public SingleSelectItem(AccountData account) {
        this.account = account;
    }
}
