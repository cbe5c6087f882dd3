/*
 * Asks the server for a reward of the given type while the page shows a loading state, then hands
 * the outcome to the caller's listener. If PageUtils.checkNetwork returns false the method returns
 * at once, no request is made and the listener is never called. On a successful reply whose model
 * matches the requested type, every reward item is added to CoreState, and a message dialog is
 * shown if showToast is set.
 */
package com.elmetia.reward;

import android.content.Context;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.elmetia.core.AppContext;
import com.elmetia.core.CoreState;
import com.elmetia.core.api.RewardApi;
import com.elmetia.core.model.PageUtils;
import com.elmetia.open.KTRewardItem;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.StringIds;
import com.elmetia.model.RewardModel;
import com.elmetia.ui.DialogHelper;

import java.util.ArrayList;

public class RewardRequester {

    public static void requestReward(final BaseEditPage page, final String type, final boolean showToast, final KTNetRequestListener listener) {
        if (!PageUtils.checkNetwork(page)) {
            return;
        }
        page.showLoading();
        RewardApi.requestReward(type, new KTNetRequestListener() {

            public void onNetRequestComplete(KTNetRequest req, boolean suc, Object object, Object error) {
                // The page may have been released while the request was in flight, so the loading
                // view is only hidden on a page that is still live.
                if (!page.isReleased()) {
                    page.hideLoading();
                }

                if (suc) {
                    RewardModel result = (RewardModel) object;
                    // A reply that is null or is for another reward type counts as a failure: no
                    // items are stored and suc is turned false below.
                    if (result != null && result.matchesType(type)) {
                        ArrayList<KTRewardItem> items = new ArrayList<KTRewardItem>();
                        int size = result.getRewardItems().size();
                        for (int i = 0; i < size; i++) {
                            items.add((KTRewardItem) result.getRewardItems().get(i));
                        }
                        CoreState.getInstance().addRewardItems(items);

                        Context context = AppContext.getContext();
                        if (showToast) {
                            DialogHelper.showMessageDialog(context, null,
                                    context.getString(StringIds.rewardReceived), StringIds.dialogPositive,
                                    StringIds.dialogNegative, null, false);
                        }
                    } else {
                        // The listener then sees false even though the transport succeeded. It
                        // still receives the original object, and PageUtils.handleError is not
                        // called for this case.
                        suc = false;
                    }
                } else {
                    PageUtils.handleError(error);
                }

                // The listener is optional and is called last, after any stored items and the
                // dialog, with the possibly overridden success flag.
                if (listener != null) {
                    listener.onNetRequestComplete(req, suc, object, error);
                }
            }
        });
    }
}
