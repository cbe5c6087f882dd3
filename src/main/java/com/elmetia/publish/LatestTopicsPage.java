/*
 * Lists the server's topics in pages of PAGE_SIZE, building on TopicListPage's loader.
 * onCreateView builds the frame with a publish button, adds the footer and an adapter with no
 * cells, binds the list, marks that more may load and calls refresh. loadData asks TopicApi for
 * topics from the current item count and wraps each one in a TopicCell. A page at offset 0
 * replaces the adapter, and later pages are appended to it. Every answer, failed or not, ends in
 * onLoaded.
 */
package com.elmetia.publish;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elmetia.adapter.TopicCell;
import com.elmetia.community.api.TopicApi;
import com.elmetia.core.CellAdapter;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.data.PageResult;
import com.elmetia.model.Topic;
import com.elmetia.res.DrawableIds;
import com.elmetia.res.IdRes;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The community module's page: the server's topics, newest first, ten at a time as the list
 * scrolls. The footer stays while more may load or while the list is empty, showing the empty or
 * failed text; a tap on it retries.
 */
public class LatestTopicsPage extends TopicListPage {

    /**
     * The number of topics asked for per request, also passed to onLoaded with every result.
     */
    static final int PAGE_SIZE = 10;

    public LatestTopicsPage(Context context, Intent intent, HashMap params) {
        super(context, intent, params);
    }

    /** The list under a frame whose button opens PublishTopicPage over the list, once a user is logged in. */
    @Override
    protected View onCreateView(Context context) {
        DialogOptions options = new DialogOptions();
        options.addButton(DrawableIds.publishIcon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PageUtils.checkLogin(LatestTopicsPage.this)) {
                    // The publish page gets no intent and an empty parameter map.
                    openPage(getContext(), new PublishTopicPage(getContext(), null, new HashMap()));
                }
            }
        });
        View root = PageFrame.createPageView(context, this, options);
        topicListView = (ListView) root.findViewById(IdRes.topicList);
        topicListView.addFooterView(getFooterView());
        exhausted = true;
        // Gives the list an adapter before any data arrives; the first page at offset 0 replaces
        // it with a new one.
        topicListView.setAdapter(new CellAdapter(context, topicListView, null));
        bindList(topicListView);
        // Tells the loader more may load before refresh runs, so the first request is not skipped.
        loader.markHasMore(true);
        refresh();
        return root;
    }

    @Override
    protected void loadData() {
        // The offset is captured when the request is made and used in the callback. With 20 topics
        // shown, the request asks for 10 from offset 20, and the answer is appended rather than
        // replacing the list.
        final int offset = getItemCount();
        addRequest(TopicApi.getTopics(offset, PAGE_SIZE, new KTNetRequestListener() {
            @Override
            public void onNetRequestComplete(KTNetRequest request, boolean success, Object data, Object error) {
                // A failure passes a null page with the failure flag to onLoaded, leaving the
                // cells already shown untouched.
                if (!success) {
                    onLoaded(null, true, PAGE_SIZE);
                    return;
                }
                PageResult page = (PageResult) data;
                ArrayList<TopicCell> cells = new ArrayList<TopicCell>();
                for (Object topic : page.getItems()) {
                    cells.add(new TopicCell(LatestTopicsPage.this, (Topic) topic));
                }
                // Offset 0 is a first load or a refresh, so a new adapter drops the old cells. Any
                // other offset adds the cells to the existing adapter and redraws it.
                if (offset == 0) {
                    topicListView.setAdapter(new CellAdapter(getContext(), topicListView, cells));
                } else {
                    CellAdapter.from(topicListView).addCells(cells);
                    CellAdapter.from(topicListView).refresh();
                }
                onLoaded(page, false, PAGE_SIZE);
            }
        }));
    }

    /** An empty list keeps its footer, which shows the empty text. */
    @Override
    protected boolean canResume() {
        // False whenever the list holds no items, whatever the parent would answer.
        return !isEmpty(getItemCount()) && super.canResume();
    }
}
