// Stand-in for the outside SNS plugin SDK: one platform, "demo", kept in memory.
package com.kryptanium.plugin.sns;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;

import com.kryptanium.plugin.KTPlugin;
import com.kryptanium.plugin.KTPluginError;
import com.kryptanium.plugin.KTPluginExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The social-network plugins. This stand-in has one platform, "demo", offered in every region,
 * with one share target of the same name. It supports authorize, requestUserInfo and postStatus,
 * and says it can invite friends (requestFriends, which the game carries out); posts are kept in
 * memory and sent nowhere. Every call answers through its callback, posted to
 * the main thread.
 */
public final class KTSNS {
    private static final String DEMO = "demo";
    private static final List<String> ACTIONS = List.of("authorize", "requestUserInfo", "postStatus",
            "requestFriends");
    // The error codes callers tell apart: 11001 names the plugin, 11005 is a plain failure.
    private static final int ERROR_UNAVAILABLE = 11001;
    private static final int ERROR_FAILED = 11005;

    private static String userId = "demo-user";
    private static String nickname = "Demo User";
    private static String avatarUrl;
    private static boolean authorized;
    private static KTPluginError nextFailure;
    private static final List<Status> posted = new ArrayList<>();

    /** One status as postStatus received it; image is a String (URL or path), a Bitmap or null. */
    public record Status(String plugin, String target, String message, String text, Object image,
                         String content) {
    }

    private KTSNS() {
    }

    public static ArrayList<KTPlugin> pluginsWithActionSupported(Context context, String action,
                                                                 String region) {
        ArrayList<KTPlugin> plugins = new ArrayList<>();
        if (isActionSupported(context, DEMO, action)) {
            plugins.add(new KTPlugin(DEMO, 0));
        }
        return plugins;
    }

    public static boolean isActionSupported(Context context, String plugin, String action) {
        return DEMO.equals(plugin) && ACTIONS.contains(action);
    }

    public static String[] shareableTargets(Context context, String plugin) {
        return DEMO.equals(plugin) ? new String[]{DEMO} : new String[0];
    }

    /** The display name of a plugin or of one of its targets. */
    public static String localizedName(Context context, String plugin, String target) {
        return DEMO.equals(plugin) ? "Demo" : plugin;
    }

    /** A plain round icon for the demo platform, one size whatever is asked; null for others. */
    public static Drawable localizedIcon(Context context, String plugin, String size,
                                         String target) {
        if (!DEMO.equals(plugin)) {
            return null;
        }
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(0xFF3F7FBF);
        int px = Math.round(48 * context.getResources().getDisplayMetrics().density);
        icon.setSize(px, px);
        return icon;
    }

    /**
     * The demo platform posts images given as a URL: "image.path.type" is "url". Other keys and
     * plugins have no value.
     */
    public static Object getProperty(Context context, String plugin, String key) {
        if (!DEMO.equals(plugin)) {
            return null;
        }
        if ("image.path.type".equals(key)) {
            return "url";
        }
        return null;
    }

    /** Answers with the platform's user as a KTSNSAccount, and remembers the authorization. */
    public static void authorize(Context context, String plugin,
                                 KTPluginExecutor.Callback callback) {
        KTSNSAccount account = null;
        KTPluginError error;
        synchronized (KTSNS.class) {
            error = takeFailure(plugin);
            if (error == null) {
                authorized = true;
                account = new KTSNSAccount(demoUser());
            }
        }
        deliver(callback, account, error);
    }

    /** Answers with the platform's user as a KTSNSUser; fails until authorize has succeeded. */
    public static void requestUserInfo(Context context, String plugin,
                                       KTPluginExecutor.Callback callback) {
        KTSNSUser user = null;
        KTPluginError error;
        synchronized (KTSNS.class) {
            error = takeFailure(plugin);
            if (error == null && !authorized) {
                error = new KTPluginError(ERROR_FAILED, "Not authorized",
                        "No user has authorized " + plugin, "Authorize first");
            }
            if (error == null) {
                user = demoUser();
            }
        }
        deliver(callback, user, error);
    }

    public static void postStatus(Context context, String plugin, String target, String message,
                                  String text, String image, String content,
                                  KTPluginExecutor.Callback callback) {
        post(plugin, target, message, text, image, content, callback);
    }

    public static void postStatus(Context context, String plugin, String target, String message,
                                  String text, Bitmap image, String content,
                                  KTPluginExecutor.Callback callback) {
        post(plugin, target, message, text, image, content, callback);
    }

    /** Forgets the authorization and everything posted. */
    public static void logoutAll(Context context) {
        synchronized (KTSNS.class) {
            authorized = false;
            posted.clear();
        }
    }

    /** Test hook: the statuses posted since the last logoutAll, oldest first. */
    public static synchronized List<Status> getPostedStatuses() {
        return List.copyOf(posted);
    }

    /** Test hook: the next authorize, requestUserInfo or postStatus fails with this error. */
    public static synchronized void setNextFailure(KTPluginError error) {
        nextFailure = error;
    }

    /** Test hook: the demo user that authorize and requestUserInfo answer with from now on. */
    public static synchronized void setDemoUser(String id, String name, String avatar) {
        userId = id;
        nickname = name;
        avatarUrl = avatar;
    }

    private static void post(String plugin, String target, String message, String text,
                             Object image, String content, KTPluginExecutor.Callback callback) {
        Status status = null;
        KTPluginError error;
        synchronized (KTSNS.class) {
            error = takeFailure(plugin);
            if (error == null) {
                status = new Status(plugin, target, message, text, image, content);
                posted.add(status);
            }
        }
        deliver(callback, status, error);
    }

    // Called holding the class lock.
    private static KTPluginError takeFailure(String plugin) {
        KTPluginError error = nextFailure;
        nextFailure = null;
        if (error == null && !DEMO.equals(plugin)) {
            error = new KTPluginError(ERROR_UNAVAILABLE, "No plugin named " + plugin,
                    "The plugin is not available", null);
        }
        return error;
    }

    // Called holding the class lock. The demo platform knows no city or gender.
    private static KTSNSUser demoUser() {
        return new KTSNSUser(DEMO, userId, nickname, avatarUrl, null, null, null);
    }

    private static void deliver(KTPluginExecutor.Callback callback, Object result,
                                KTPluginError error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onExecutionFailure(error);
            } else {
                callback.onExecutionSuccess(result);
            }
        });
    }
}
