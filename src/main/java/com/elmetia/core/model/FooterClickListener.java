/*
 * Footer click listener that asks the owning panel's load controller to retry, skipping the call
 * once the controller has been released.
 */
package com.elmetia.core.model;

import android.view.View;

class FooterClickListener implements View.OnClickListener
{
    final BaseListPanel owner;

    FooterClickListener(BaseListPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        if (owner.loader != null) {
            owner.loader.retry();
        }
    }
}
