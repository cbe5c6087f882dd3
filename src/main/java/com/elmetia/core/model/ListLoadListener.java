/*
 * Connects the scroll controller to BaseListPanel: load-more requests call reload, and load
 * results flip the panel's exhausted flag only when the subclass's canLoadMore or canResume
 * agrees.
 */
package com.elmetia.core.model;

import com.elmetia.ui.LoadMoreListener;

class ListLoadListener implements LoadMoreListener
{

    final BaseListPanel owner;

    ListLoadListener(BaseListPanel owner)
    {
        this.owner = owner;
    }

    @Override
    public void onLoadMore()
    {
        owner.reload();
    }

    @Override
    public void onLoadResult(boolean success)
    {
        if (!success) {
            if (!owner.exhausted && owner.canLoadMore()) {
                owner.exhausted = true;
            }
        }
        else {
            if (owner.exhausted) {
                if (owner.canResume()) {
                    owner.exhausted = false;
                }
            }
        }
    }

}
