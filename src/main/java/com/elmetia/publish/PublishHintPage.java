/*
 * Dialog-style page that shows a hint under the publish hint title, with one confirm control;
 * tapping the control goes back and closes the dialog. The data map given to the constructor is
 * not used, and the release and resume overrides only call BaseEditPage.
 */
package com.elmetia.publish;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageFrame;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;

import java.util.HashMap;

public class PublishHintPage extends BaseEditPage {

    public PublishHintPage(Context context, Intent intent, HashMap data) {
        super(context, intent);
    }

    @Override
    protected View onCreateView(Context context) {
        DialogOptions options = new DialogOptions();
        options.title = context.getString(StringIds.publishHintTitle);
        return PageFrame.createDialog(context, this, options);
    }

    @Override
    protected void onViewCreated(Context context, View view) {
        super.onViewCreated(context, view);
    }

    @Override
    public int[] getClickableIds() {
        // Registers the confirm control as the only clickable id, so onClick checks only for it.
        return new int[] { IdRes.hintConfirm };
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.publishHint;
    }

    @Override
    public void onRelease(Context context) {
        super.onRelease(context);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==IdRes.hintConfirm){
            // Goes on to the page below.
            goBack(getContext());
        
        }
    }
}
