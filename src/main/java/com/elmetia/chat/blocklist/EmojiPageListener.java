/*
 * Keeps ChatController.currentPage and the page dots in step with the emoji pager, and pushes the
 * pager off the blank pages at both ends.
 */
package com.elmetia.chat.blocklist;

import android.support.v4.view.ViewPager;

class EmojiPageListener implements ViewPager.OnPageChangeListener {
    final ChatController controller;

    EmojiPageListener(ChatController controller) {
        this.controller = controller;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        this.controller.currentPage = index - 1;
        // With 5 pages (blank, 3 grids, blank), selecting 0 moves to 1 and selecting 4 moves to 3,
        // so only grids stay on screen.
        if (index == this.controller.emojiPages.size() - 1 || index == 0) {
            if (index == 0) {
                this.controller.emojiPager.setCurrentItem(index + 1);
            } else {
                this.controller.emojiPager.setCurrentItem(index - 1);
            }
        }
        this.controller.pageIndicator.setCurrent(this.controller.currentPage);
    }
}
