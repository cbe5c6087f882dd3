/*
 * A BaseEditPage whose skipLocation just closes it through its panel; without a navigator the call
 * does nothing.
 */
package com.elmetia.nearby.lbs;

import android.content.Context;
import android.content.Intent;

import com.elmetia.page.BaseEditPage;

/** A page that uses the device's location; a user may skip it, and the page then goes back. */
public class LbsPage extends BaseEditPage {

    public LbsPage(Context context, Intent intent) {
        super(context, intent);
    }

    /** Goes on without the location: leaves the page. */
    public void skipLocation() {
        goBack(getContext());
    }
}
