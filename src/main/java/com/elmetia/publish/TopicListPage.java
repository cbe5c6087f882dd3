/*
 * Abstract base for list pages of topics: it keeps the topic ListView found in onCreateView and
 * reacts to topic events and cell actions on it. Creating or deleting a topic and creating a reply
 * reload the list. Deleted replies, likes and favorites update only the matching cell, found by
 * topic id. onItemAction maps cell action codes to opening users, topic details, images, the reply
 * editor, like and favorite actions, and a per-topic report and delete menu.
 */
package com.elmetia.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.elmetia.analytics.Analytics;
import com.elmetia.core.AppContext;
import com.elmetia.core.BaseCell;
import com.elmetia.core.model.BaseListPanel;
import com.elmetia.core.model.CellHost;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.MenuParams;
import com.elmetia.model.Reply;
import com.elmetia.model.Topic;
import com.elmetia.tools.ToastUtils;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.MenuIds;
import com.elmetia.res.StringIds;
import com.elmetia.widget.menu.MenuBuilder;
import com.elmetia.widget.menu.MenuItemListener;
import com.elmetia.widget.menu.MenuPopupWindow;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;

import java.util.HashMap;

public abstract class TopicListPage extends BaseListPanel implements CellHost {
	/**
	 * Set in onCreateView after the base builds the root; event handling and the menu anchor look
	 * up cells in it.
	 */
	protected ListView topicListView;

	public TopicListPage(Context context, Intent data, HashMap params) {
		super(context, data, params);
		// Registers for topic, reply, login-cancel, scroll and like/favorite events; onEvent below
		// has branches for only some of them, and the rest cause no action there.
		EventCenter.addObserver(this, "kt.deletedtopic");
		EventCenter.addObserver(this, "kt.createdtopic");
		EventCenter.addObserver(this, "kt.login.cancel");
		EventCenter.addObserver(this, "kt.createdreply");
		EventCenter.addObserver(this, "kt.deletedreply");
		EventCenter.addObserver(this, "kt.toppedtopics.read");
		EventCenter.addObserver(this, "kt.scrollup");
		EventCenter.addObserver(this, "kt.scrolldown");
		EventCenter.addObserver(this, "kt.favoritedtopic");
		EventCenter.addObserver(this, "kt.unfavoritedtopic");
		EventCenter.addObserver(this, "kt.likedtopic");
		EventCenter.addObserver(this, "kt.unlikedtopic");
	}

	@Override
	public void onEvent(Event event) {
		if (event.matches("kt.deletedtopic") || event.matches("kt.createdtopic")) {
			refresh();
		} else if (event.matches("kt.createdreply")) {
			refresh();
		} else if (event.matches("kt.deletedreply")) {
			Reply reply = (Reply) event.data;
			// The cell is found by the reply's topic id and update code 3 carries the removed
			// reply's id; if that topic's cell is not found, nothing happens.
			BaseCell targetCell = PageUtils.findCell(topicListView, String.valueOf(reply.topicId));
			if (targetCell != null) {
				targetCell.update(3, 0, Long.valueOf(reply.replyId));
			}
		} else if (event.matches("kt.login.cancel")) {
			// A cancelled login drops any pending share-image or share-screenshot action.
			if (TopicActions.isShareImageAction() || TopicActions.isShareScreenshotAction()) {
				TopicActions.clearShareActions();
			}
		} else if (event.matches("kt.unfavoritedtopic") || event.matches("kt.favoritedtopic")) {
			Topic topic = (Topic) event.data;
			BaseCell targetCell = PageUtils.findCell(topicListView, String.valueOf(topic.id));
			if (targetCell != null) {
				// Favorite and unfavorite both send update code 2 with no data, and like events
				// likewise send code 1, so the cell is told which state changed rather than its
				// new value.
				targetCell.update(2, 0, null);
			}
		} else if (event.matches("kt.likedtopic") || event.matches("kt.unlikedtopic")) {
			Topic topic = (Topic) event.data;
			BaseCell targetCell = PageUtils.findCell(topicListView, String.valueOf(topic.id));
			if (targetCell != null) {
				targetCell.update(1, 0, null);
			}
		}
	}

	@Override
	public void onItemAction(BaseCell cell, int cellActionType, Object data) {
		switch (cellActionType) {
		case 0:
			PageUtils.openUser(this, data);
			break;
		case 1: {
			Intent intent = new Intent();
			// Marks the detail page as opened from a topic list and passes the topic model to it
			// in params.
			intent.putExtra("from_topic_list", true);
			HashMap params = new HashMap();
			params.put("model", data);
			TopicDetailFragment detailPage = new TopicDetailFragment(getContext(), intent, params);
			openPage(getContext(), detailPage);
			Analytics.logEvent(AppContext.getContext(), "elmetia_community_topic_detail_click", null);
			break;
		}
		case 2:
		case 1001: {
			// Actions 2 and 1001 both show the image named by the action data string.
			PageUtils.showImage(null, null, (String) data, this);
			break;
		}
		case 3:
			// The do-while(false) block lets each failed check break out early without opening the
			// reply editor.
			do {
				if (PageUtils.checkLogin(this) == false) {
					break;
				}

				Topic topic = (Topic) data;
				// A closed topic cannot be replied to, and a toast explains why.
				if (topic.closed) {
					ToastUtils.show(StringIds.topicLocked);
					break;
				}

				// Registers again for created-reply events before opening the reply editor.
				EventCenter.addObserver(this, "kt.createdreply");

				Context context = getContext();
				HashMap params = new HashMap();
				params.put("model", (Topic) data);
				PublishReplyPage nextPage = new PublishReplyPage(context, null, params);
				openPage(context, nextPage);

			} while (false);

			break;
		case 4:
			do {
				TopicActions.likeTopic(getContext(), (Topic) data, this);
			} while (false);
			break;
		case 5:
			do {
				TopicActions.unlikeTopic(getContext(), (Topic) data, this);
			} while (false);
			break;
		case 6:
			do {
				TopicActions.favoriteTopic(getContext(), (Topic) data, this);
			} while (false);
			break;
		case 7: {

			do {
				TopicActions.unfavoriteTopic(getContext(), (Topic) data, this);
			} while (false);

			break;
		}
		case 10:
			do {
				// The popup anchors to the reply button inside the cell's view.
				View anchor = PageUtils.findCellView(topicListView, cell).findViewById(IdRes.topicReplyButton);

				final Topic topic = (Topic) data;
				MenuParams params = new MenuParams();
				params.anchor = anchor;
				params.gravity = Gravity.RIGHT | Gravity.TOP;
				params.menu = new MenuBuilder(getContext());
				final Activity activity = (Activity) getContext();
				MenuInflater inflater = activity.getMenuInflater();
				inflater.inflate(MenuIds.topicMenu, params.menu);
				// Delete is removed from the menu unless the topic's author is the current user,
				// so only the user's own topics offer it.
				if (topic.author.isCurrentUser() == false) {
					params.menu.removeItem(IdRes.delete);
				}
				params.listener = new MenuItemListener() {

					@Override
					public void onMenuItemClick(MenuPopupWindow menu, MenuItem item) {
						int itemId = item.getItemId();
						if (itemId == IdRes.report) {
							TopicActions.reportTopic(getContext(), topic, TopicListPage.this);
						} else if (itemId == IdRes.delete) {
							// Delete uses the action data cast to Topic, which is the same object
							// as topic.
							TopicActions.deleteTopic(getContext(), (Topic) data, TopicListPage.this);
						}
					}

					@Override
					public void onMenuDismissed(MenuPopupWindow menu) {
					}

				};
				showMenu(params);

			} while (false);
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.topicList;
	}

	public int[] getListViewIds() {
		return new int[] { IdRes.topicList };
	}

	@Override
	protected View onCreateView(Context context) {
		View root = super.onCreateView(context);
		topicListView = (ListView) root.findViewById(IdRes.topicList);
		return root;
	};

	@Override
	protected boolean canLoadMore() {
		// Loading more attaches the footer to the list and is always allowed; canResume removes
		// that footer again.
		View footerView = getFooterView();
		topicListView.addFooterView(footerView);
		return true;
	}

	@Override
	protected boolean canResume() {
		View footerView = getFooterView();
		topicListView.removeFooterView(footerView);
		return true;
	}
}
