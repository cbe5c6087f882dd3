/*
 * Pager adapter over ChatController.emojiPages, the prebuilt views: the blank first view, one grid
 * per emoji page and the blank last view. Existing views are added to and removed from the pager
 * as it asks; no view is created here.
 */
package com.elmetia.chat.blocklist;

import android.view.View;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter {
    final ChatController controller;
    private List pages;

    public EmojiPagerAdapter(ChatController controller, List pages) {
        this.controller = controller;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) pages.get(position));
        // Each page object is its own view, which is why isViewFromObject compares them by
        // identity.
        return pages.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) pages.get(position));
    }

}
