/*
 * Collects a page's title-bar settings for PageFrame to read when it builds the bar. Every add
 * method creates an Action and appends it, so icons appear in the order they were added. Actions
 * show only when actionsEnabled is set, editButtons only in editMode, and buttons always. The
 * options are read when the bar is built, so later changes need a new bar.
 */
package com.elmetia.core.model;

import android.view.View;

import java.util.ArrayList;

/** How PageFrame frames a page: its title bar, with its back button, actions and buttons. */
public class DialogOptions {

    /** One icon of the title bar: an action, or a button of an edit page. */
    public static class Action {
        public int icon;

        public View.OnClickListener listener;

        public int id = View.NO_ID;

        /** For a selectable action, its state; for a button, whether it starts enabled. */
        public boolean state;

        /**
         * Used only for actions: PageFrame shows an action selected when both this and state are
         * true.
         */
        public boolean selectable;
    }

    public String title;

    public boolean showBack;

    /** The user may leave the page from its title bar: it gets a back button. */
    public boolean cancelable;

    /** Image buttons at the title bar's end. */
    public final ArrayList<Action> buttons = new ArrayList<Action>();

    /**
     * The two-argument form fills buttons, which are always shown, while the four-argument form
     * fills editButtons, which show only in editMode.
     */
    public void addButton(int drawableId, View.OnClickListener listener) {
        add(buttons, drawableId, listener, View.NO_ID, true);
    }

    /** Pages framed by createPageView show their title bar unless this is turned off. */
    public boolean showTitleBar = true;

    /** The page is shown alone in the overlay: no back button. */
    public boolean standalone;

    /** The title bar shows the actions. */
    public boolean actionsEnabled;

    /** The title bar shows the buttons of an edit page. */
    public boolean editMode;

    public final ArrayList<Action> actions = new ArrayList<Action>();

    public final ArrayList<Action> editButtons = new ArrayList<Action>();

    /** An action that stays selected or not, e.g. favourite, with its view id. */
    public void addSelectableAction(int icon, View.OnClickListener listener, int id, boolean selected) {
        // add returns the new Action, so selectable can be set on it after it is listed.
        Action action = add(actions, icon, listener, id, selected);
        action.selectable = true;
    }

    public void addAction(int icon, View.OnClickListener listener) {
        // Not selectable, so PageFrame never draws it selected.
        add(actions, icon, listener, View.NO_ID, false);
    }

    /** A button of an edit page, e.g. send, with its view id; enabled tells how it starts. */
    public void addButton(int icon, View.OnClickListener listener, int id, boolean enabled) {
        add(editButtons, icon, listener, id, enabled);
    }

    /**
     * Appends in call order and returns the Action so that callers can adjust it.
     */
    private static Action add(ArrayList<Action> list, int icon, View.OnClickListener listener, int id, boolean state) {
        Action action = new Action();
        action.icon = icon;
        action.listener = listener;
        action.id = id;
        action.state = state;
        list.add(action);
        return action;
    }
}
