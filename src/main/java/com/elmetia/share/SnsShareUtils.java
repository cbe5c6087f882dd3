/*
 * Builds a popup menu of social share targets from the SNS plugins that support posting in the
 * current region, and posts the chosen share. When the share invites friends, targets from
 * invite-capable plugins are merged in by plugin priority. Each menu item's id is its index in the
 * targets list, and SnsMenuListener uses that index to recover the target and its plugin. A click
 * either posts an invite event or calls shareToSns. shareToSns logs analytics, chooses how to
 * attach an image, and posts through KTSNS with a callback that shows toasts, may request a share
 * reward and forwards the result to the share's own callback.
 */
package com.elmetia.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MenuItem;

import com.kryptanium.cache.ImageCache;
import com.kryptanium.event.EventCenter;
import com.kryptanium.event.RequestSnsFriendEvent;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.kryptanium.plugin.KTPlugin;
import com.kryptanium.plugin.KTPluginError;
import com.kryptanium.plugin.KTPluginExecutor;
import com.kryptanium.plugin.sns.KTSNS;
import com.kryptanium.util.KTLog;
import com.kryptanium.util.SysUtils;
import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.elmetia.analytics.Analytics;
import com.elmetia.core.Account;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.CoreConfig;
import com.elmetia.core.CoreState;
import com.elmetia.core.Settings;
import com.elmetia.core.api.RewardApi;
import com.elmetia.core.model.MenuPopup;
import com.elmetia.core.model.MenuParams;
import com.elmetia.data.AppSettings;
import com.elmetia.model.RewardModel;
import com.elmetia.imageloader.ImageLoader;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ToastUtils;
import com.elmetia.tools.UrlUtils;
import com.elmetia.widget.menu.MenuBuilder;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;
import com.elmetia.widget.menu.PopupMenuItem;

import java.util.ArrayList;
import java.util.HashMap;

public class SnsShareUtils {

    public static void showShareMenu(final Context context, final ShareParams share,
                                     final MenuParams params) {
        // Item icons and names are resolved against the app's current context cast to Activity,
        // not the context argument, so that context must be an Activity here.
        final Activity activity = (Activity) AppContext.getContext();
        boolean show = false;
        HashMap<String, String> target2SnsMap = new HashMap<String, String>();

        // Region 0 selects the "China" plugin set and any other value selects "International". The
        // same choice is applied to both the post and invite lookups.
        final boolean isChinaRegion = Settings.getRegion() == 0;
        ArrayList<KTPlugin> postPlugins = KTSNS.pluginsWithActionSupported(context,
                "postStatus", isChinaRegion ? "China" : "International");

        ArrayList<String> targets = new ArrayList<String>();
        ArrayList<Integer> targetsPriority = new ArrayList<Integer>();
        for (KTPlugin plugin : postPlugins) {
            String name = plugin.getName(context);
            int priority = plugin.getPriority(context);
            String[] shareTargets = KTSNS.shareableTargets(context, plugin.getName(context));
            // Post targets are appended in plugin order without sorting. If two plugins offer the
            // same target, it is listed twice, and both entries map to the plugin seen last
            // because the map entry is overwritten.
            for (int i = 0; i < shareTargets.length; i++) {
                target2SnsMap.put(shareTargets[i], name);
                targets.add(shareTargets[i]);
                targetsPriority.add(priority);
            }
        }

        // EXTRA SNS FOR REQUESTING FRIENDS
        if (share.inviteFriends) {
            // only targets not offered for posting yet are added
            ArrayList<KTPlugin> invitePlugins = KTSNS.pluginsWithActionSupported(context,
                    "requestFriends",
                    isChinaRegion ? "China" : "International");

            for (KTPlugin plugin : invitePlugins) {
                String name = plugin.getName(context);
                int priority = plugin.getPriority(context);
                String[] shareTargets = KTSNS.shareableTargets(context, plugin.getName(context));
                for (int i = 0; i < shareTargets.length; i++) {
                    // A target already offered for posting keeps its posting plugin; only new
                    // targets come from invite plugins.
                    if (!target2SnsMap.containsKey(shareTargets[i])) {
                        target2SnsMap.put(shareTargets[i], name);
                        // insert target according to its plugin priority
                        int size = targets.size();
                        // The new target goes before the first entry whose priority is at or below
                        // its own. For example, with priorities [5, 3, 1], a target with priority
                        // 3 is inserted at index 1, ahead of the existing 3. Both lists are
                        // updated together so indexes stay aligned.
                        for (int k = 0; k < size; k++) {
                            if (targetsPriority.get(k) <= priority) {
                                targets.add(k, shareTargets[i]);
                                targetsPriority.add(k, priority);
                                break;
                            }
                        }
                        // add target to last position
                        if (size == targets.size()) {
                            // This is reached only when the loop found no entry with a priority at
                            // or below the new one, including when targets was empty.
                            targets.add(shareTargets[i]);
                            targetsPriority.add(priority);
                        }
                    }
                }
            }
        }

        // && binds tighter than ||, so the menu is shown when any post plugin exists or when
        // invites are requested, even if the invite lookup added no targets.
        if (postPlugins != null && !postPlugins.isEmpty() || share.inviteFriends) {
            show = true;
        }
        if (show) {
            MenuBuilder menu = new MenuBuilder(context);
            params.menu = menu;
            for (int i = 0, count = targets.size(); i < count; i++) {
                String target = targets.get(i);
                String sns = target2SnsMap.get(target);
                PopupMenuItem menuItem = new PopupMenuItem(context);
                menuItem.setIcon(KTSNS.localizedIcon(activity, sns, "medium", target));
                menuItem.setTitle(KTSNS.localizedName(activity, sns, target));
                // The item id is the list index. SnsMenuListener reads targets.get(itemId), so
                // targets must not change after the menu is built.
                menuItem.setItemId(i);
                menu.add(menuItem);
            }
            // The listener keeps references to the same list and map used to build the items.
            params.listener = new SnsMenuListener(targets, target2SnsMap, share);
            MenuPopup.showMenu(activity, params);
        }
    }

    /**
     * Logs the share and posts through the plugin. The plugin property "image.path.type" picks the
     * image form: empty posts no image, "url" a sized URL of the image given (else of the app's icon),
     * "path" a local cached file, and "data" a bitmap. Any other value posts nothing, so the callback
     * is never called.
     */
    public static void shareToSns(final String pluginName, final String snsName,
                                  Object shareImg, final ShareParams share) {
        final String text = share.text;
        // The sharing flag is set before any posting path runs, including the paths whose callback
        // may never fire.
        CoreState.setSharing(true);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sns", snsName);
        Analytics.logEvent(AppContext.getContext(), share.shareEvent, map);

        final Activity activity = (Activity) AppContext.getContext();
        final KTPluginExecutor.Callback callback = new KTPluginExecutor.Callback() {
            @Override
            public void onExecutionSuccess(Object result) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("sns", snsName);
                // track analytics event
                Analytics.logEvent(AppContext.getContext(), share.shareSuccessEvent, map);
                ToastUtils.show(StringIds.shareSucceeded);
                // A reward is only requested after the plugin reports success. The account is
                // refreshed only when the server also reports that the reward was granted; a
                // failed reward request is only logged.
                if (share.rewardOnShare) {
                    RewardApi.requestShareReward(share.rewardKey, new KTNetRequestListener() {
                        @Override
                        public void onNetRequestComplete(KTNetRequest req, boolean serverSuccess,
                                                         Object data, Object errorData) {
                            if (serverSuccess) {
                                // On server success the data is taken to be a RewardModel.
                                if (((RewardModel) data).rewarded) {
                                    Account.getInstance().refresh();
                                }
                            } else {
                                KTLog.d("KTSNSUtils", "request reward to sns share fail");
                            }
                        }
                    });
                }
                if (share.callback != null) {
                    share.callback.onExecutionSuccess(result);
                }
            }

            @Override
            public void onExecutionFailure(KTPluginError error) {
                // Code 11001 shows a formatted message naming the plugin. Codes 11009 and 11008
                // have their own messages, and 11005 shows the same message as any unlisted code.
                switch (error.code) {
                    case 11001:
                        ToastUtils.showText(String.format(
                                ToastUtils.convertFormat(activity.getString(StringIds.snsErrorFormat)),
                                KTSNS.localizedName(activity, pluginName, null)));

                        break;
                    case 11009:
                        ToastUtils.show(StringIds.sharePhotoFailed);
                        break;
                    case 11008:
                        ToastUtils.show(StringIds.shareRepeated);
                        break;
                    case 11005:
                        ToastUtils.show(StringIds.shareFailed);
                        break;
                    default:
                        ToastUtils.show(StringIds.shareFailed);
                        break;
                }
                // The share's own callback is told about the failure after the toast, just as it
                // is told about success.
                if (share.callback != null) {
                    share.callback.onExecutionFailure(error);
                }
            }
        };
        final String mesg = AppSettings.shareMessage;
        // A share without content text falls back to the app-wide default content.
        final String shareContent = TextUtils.isEmpty(share.shareContent) ? AppSettings.defaultShareContent : share.shareContent;
        String pathType = (String) KTSNS.getProperty(activity, pluginName,
                "image.path.type");

        // An image URL given with the share is posted; else the app's icon.
        final String imageUrl = shareImg instanceof String ? (String) shareImg : AppSettings.appIconUrl;
        // An unset or empty path type posts text only, with a null image argument.
        if (TextUtils.isEmpty(pathType)) {
            KTSNS.postStatus(activity, pluginName, snsName, mesg, text, (String) null, shareContent,
                    callback);
        } else if ("url".equals(pathType)) {
            // With no image URL given and an empty app icon URL, the post goes out without an
            // image instead of failing.
            if (!TextUtils.isEmpty(imageUrl)) {
                String photoPath = UrlUtils.sizedUrl(imageUrl, AppConfig.iconSize,
                        AppConfig.iconSize);
                KTLog.d("KTSNSUtils", "appIconUrl =" + photoPath);
                KTSNS.postStatus(activity, pluginName, snsName, mesg, text, photoPath,
                        shareContent, callback);
            } else {
                KTSNS.postStatus(activity, pluginName, snsName, mesg, text, (String) null,
                        shareContent, callback);
            }
        } else if ("path".equals(pathType)) {
            // download photo.
            String url = UrlUtils.sizedUrl(imageUrl, AppConfig.iconSize, AppConfig.iconSize);
            // A cached copy of the sized image is posted at once. Otherwise the image is loaded
            // first and the cache is checked again after loading.
            String cachePath = ImageCache.getCachedPath(url);
            if (!TextUtils.isEmpty(cachePath)) {
                KTSNS.postStatus(activity, pluginName, snsName, mesg, text, cachePath,
                        shareContent, callback);
            } else {
                // A failed load does nothing, so in that case neither the post nor the callback
                // happens.
                BitmapLoadListener download = new BitmapLoadListener() {
                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onLoaded(Bitmap bitmap) {
                        // A null bitmap leaves cachePath null, and the post is then made with no
                        // image path.
                        String cachePath = null;
                        if (bitmap != null) {
                            // read the cached file, at most three tries
                            int i = 0;
                            // i++ < 3 allows three lookups, for i equal to 0, 1 and 2, with a 500
                            // ms pause after each miss. That can block the thread running onLoaded
                            // for up to 1.5 s, after which the post goes ahead with whatever path
                            // was found, possibly null.
                            while (i++ < 3) {
                                cachePath = ImageCache.getCachedPath(UrlUtils.sizedUrl(
                                        imageUrl, AppConfig.iconSize, AppConfig.iconSize));
                                if (!TextUtils.isEmpty(cachePath)) {
                                    break;
                                }
                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                }
                            }
                        }
                        KTSNS.postStatus(activity, pluginName, snsName, mesg, text,
                                cachePath, shareContent, callback);
                    }
                };
                // The same sized URL that missed the cache is loaded, so the cache lookup inside
                // onLoaded uses a matching key.
                ImageLoader.getInstance().load(url, download);
            }
        } else if ("data".equals(pathType)) {
            BitmapLoadListener download = new BitmapLoadListener() {
                @Override
                public void onLoadFailed() {
                    // nothing to do.
                }

                @Override
                public void onLoaded(Bitmap bitmap) {
                    // In data mode a missing bitmap is replaced by the app's own icon, so a bitmap
                    // is passed whenever onLoaded runs.
                    if (bitmap == null) {
                        bitmap = SysUtils.loadAppIcon(activity);
                    }
                    KTSNS.postStatus(activity, pluginName, snsName, mesg, text,
                            bitmap, shareContent, callback);
                }
            };
            ImageLoader.getInstance().load(UrlUtils.sizedUrl(imageUrl, AppConfig.iconSize,
                    AppConfig.iconSize), download);
        }
    }

    /**
     * Turns a menu click back into a share. It holds the ordered targets and the target-to-plugin
     * map built by showShareMenu, along with the share being offered.
     */
    static class SnsMenuListener implements MenuItemListener {
        ArrayList<String> targets;

        HashMap<String, String> target2SnsMap;

        ShareParams shareInfo;

        public SnsMenuListener(ArrayList<String> targets, HashMap<String, String> target2SnsMap,
                               ShareParams shareInfo) {
            this.targets = targets;
            this.target2SnsMap = target2SnsMap;
            this.shareInfo = shareInfo;
        }

        @Override
        public void onMenuDismissed(MenuPopupWindow menu) {
        }

        @Override
        public void onMenuItemClick(MenuPopupWindow menu, MenuItem menuItem) {
            // The clicked item's id is the index assigned when the menu was built.
            String target = targets.get(menuItem.getItemId());
            String plugin = target2SnsMap.get(target);

            // An invite event is posted only when all three conditions hold: invites are enabled
            // in config, this share asks for them, and the plugin supports "requestFriends".
            // Otherwise the target is shared as a normal post.
            if (CoreConfig.snsInviteEnabled && shareInfo.inviteFriends
                    && KTSNS.isActionSupported(AppContext.getContext(), plugin,
                    "requestFriends")) {
                RequestSnsFriendEvent event = new RequestSnsFriendEvent("kt.friend.snsinv");
                // The event carries the plugin name, not the clicked target.
                event.snsName = plugin;
                EventCenter.post(event);
            } else {
                // The plugin is passed as pluginName and the clicked target as snsName, which is
                // the value logged under "sns" and passed to postStatus.
                shareToSns(plugin, target, shareInfo.image, shareInfo);
            }
        }
    }
}
