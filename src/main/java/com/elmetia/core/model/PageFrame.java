/*
 * Builds a page's view in code. createPageView stacks a title bar over the page's inflated content
 * in a vertical LinearLayout, and createDialog centres that same frame over a dimmed backdrop. A
 * bar from the page's own makeTitleBar wins; createTitleBar is used only when the page gives none
 * and showTitleBar is set. The page receives its bar through setTitleBar before its content is
 * inflated.
 */
package com.elmetia.core.model;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmetia.page.BaseEditPage;
import com.elmetia.res.StringIds;

/**
 * Frames a page's layout: a title bar above the content, full size or as a dialog box.
 */
public final class PageFrame {

    private PageFrame() {
    }

    /** The page's layout under a title bar, filling its panel. */
    public static View createPageView(Context context, BaseEditPage page, DialogOptions options) {
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setBackgroundColor(Color.WHITE);
        View titleBar = page.makeTitleBar(context);
        // When makeTitleBar returns null and showTitleBar is off, the frame holds the content
        // alone.
        if (titleBar == null && options.showTitleBar) {
            titleBar = createTitleBar(context, page, options);
        }
        if (titleBar != null) {
            page.setTitleBar(titleBar);
            frame.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A height of 0 with weight 1 gives the content all the height left below the bar.
        frame.addView(page.inflateContent(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                0, 1));
        return frame;
    }

    /** The page framed as a dialog box in the middle of its panel. */
    public static View createDialog(Context context, BaseEditPage page, DialogOptions options) {
        LinearLayout outer = new LinearLayout(context);
        outer.setGravity(Gravity.CENTER);
        // An alpha of 128 out of 255 half-dims whatever lies behind the box.
        outer.setBackgroundColor(Color.argb(128, 0, 0, 0));
        View box = createPageView(context, page, options);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // On a screen 1080 px wide the margin is 90 px on each side, which leaves the box 900 px
        // wide.
        int margin = metrics.widthPixels / 12;
        // A landscape screen is too short for margins above and below the box.
        int vertical = metrics.widthPixels < metrics.heightPixels ? margin : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // In portrait at 1080×1920 all four margins are 90; in landscape at 1920×1080 they are 160
        // left and right and 0 above and below; a square screen counts as landscape.
        params.setMargins(margin, vertical, margin, vertical);
        outer.addView(box, params);
        return outer;
    }

    /**
     * A title bar with the options' title and, when asked, a back button (never on a standalone
     * page), then the actions and the buttons of an edit page.
     */
    public static View createTitleBar(Context context, final BaseEditPage page, DialogOptions options) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(40, 60, 90));
        // standalone overrides both showBack and cancelable.
        if ((options.showBack || options.cancelable) && !options.standalone) {
            Button back = new Button(context);
            back.setText(StringIds.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.onBack(v.getContext());
                }
            });
            bar.addView(back);
        }
        TextView title = new TextView(context);
        title.setText(options.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        // Width 0 with weight 1 stretches the title, which pushes every icon to the bar's end.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (options.actionsEnabled) {
            for (DialogOptions.Action action : options.actions) {
                // Only selectable actions can show as selected; a plain action whose state is true
                // is still drawn unselected.
                addIcon(context, bar, action).setSelected(action.selectable && action.state);
            }
        }
        if (options.editMode) {
            for (DialogOptions.Action button : options.editButtons) {
                // state decides whether each edit button starts enabled; a disabled view does not
                // deliver clicks to its listener.
                addIcon(context, bar, button).setEnabled(button.state);
            }
        }
        // Always added, whatever actionsEnabled and editMode say; they come after the other icons
        // and get no id.
        for (DialogOptions.Action button : options.buttons) {
            ImageButton view = new ImageButton(context);
            view.setImageResource(button.icon);
            view.setOnClickListener(button.listener);
            bar.addView(view);
        }
        page.setTitleBar(bar);
        return bar;
    }

    /**
     * The icon gets the action's id, so a page can find it later to change its selected or enabled
     * state.
     */
    private static ImageView addIcon(Context context, LinearLayout bar, DialogOptions.Action action) {
        ImageView view = new ImageView(context);
        view.setImageResource(action.icon);
        view.setId(action.id);
        view.setPadding(16, 16, 16, 16);
        view.setOnClickListener(action.listener);
        bar.addView(view);
        return view;
    }
}
