// Stand-in for the outside SNS plugin SDK: a plugin as listed by KTSNS.
package com.kryptanium.plugin;

import android.content.Context;

/** One social-network plugin: its name and its place in share menus (higher comes first). */
public class KTPlugin {
    private final String name;
    private final int priority;

    public KTPlugin(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName(Context context) {
        return name;
    }

    public int getPriority(Context context) {
        return priority;
    }
}
