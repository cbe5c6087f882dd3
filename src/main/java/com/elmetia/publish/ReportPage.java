/*
 * Lets the user pick one reason from the shared report-reason list and submit it against a topic
 * or a topic reply. The constructor reads the target id and report kind from params. initViews
 * attaches a ReasonAdapter whose row clicks record the chosen reasonId and enable the submit
 * button. onClick then sends the matching ReportRequester call. On success the done page is opened
 * and this page goes back; on failure the error's description is shown as a toast.
 */
package com.elmetia.publish;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.core.AppContext;
import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.community.api.ReportRequester;
import com.elmetia.page.BaseEditPage;
import com.elmetia.data.AppSettings;
import com.elmetia.open.KTError;
import com.elmetia.tools.ToastUtils;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.widget.TouchFeedbackListener;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportPage extends BaseEditPage {
	/**
	 * Id of the topic or reply being reported, read from the "reportId" param; the cast requires a
	 * Long there.
	 */
	private Long reportId;
	/**
	 * Selects the request in onClick: only "reportTopicReply" and "reportTopic" lead to a network
	 * call, any other value makes submit do nothing.
	 */
	private String reportType;
	private ListView listView;
	/**
	 * Same list object as AppSettings.reportReasons, so selected flags changed by row clicks are
	 * written onto the shared ReportReason entries.
	 */
	ArrayList reasons;
	FrameLayout submitButton;
	/**
	 * Checkbox of the currently chosen row, kept so the next pick can uncheck it.
	 */
	CheckBox selectedBox;
	boolean reasonSelected;
	/**
	 * Id of the chosen reason; it stays null until a row is picked, and submit sends nothing while
	 * it is null.
	 */
	String reasonId;

	public ReportPage(Context context, Intent data, HashMap params) {
		super(context, data, params);
		reportId = (Long) params.get("reportId");
		reportType = (String) params.get("type");
		reasons = AppSettings.reportReasons;
	}

	private ReasonHolder createHolder(View item) {
		ReasonHolder holder = new ReasonHolder(this);
		holder.checkBox = (CheckBox) item.findViewById(IdRes.reasonCheck);
		holder.label = (TextView) item.findViewById(IdRes.reasonLabel);
		holder.itemView = item;
		return holder;
	}

	private void initViews() {
		listView = (ListView) getRootView().findViewById(IdRes.reasonList);
		submitButton = (FrameLayout) getRootView().findViewById(IdRes.submit);
		// Submit starts disabled and is enabled by the first row click.
		submitButton.setEnabled(false);
		ReasonAdapter adapter = new ReasonAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected View onCreateView(Context context) {
		DialogOptions options = new DialogOptions();
		options.title = context.getString(StringIds.reportTitle);
		options.showTitleBar = true;
		return PageFrame.createPageView(context, this, options);
	}

	@Override
	protected void onViewCreated(Context context, View view) {
		super.onViewCreated(context, view);
		initViews();
	}

	@Override
	protected int[] getClickableIds() {
		return new int[] { IdRes.submit };
	};

	@Override
	protected int getLayoutId() {
		return LayoutIds.report;
	}

	@Override
	public void onRelease(Context context) {
		super.onRelease(context);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes.submit) {
			if (reasonId != null) {
				if (reportType.equals("reportTopicReply")) {
					showLoading();
					KTNetRequest request = ReportRequester.reportReply(reportId, reasonId, new KTNetRequestListener() {

						@Override
						public void onNetRequestComplete(KTNetRequest request, boolean isOk, Object data, Object error) {
							hideLoading();
							if (isOk) {
								ReportDonePage donePage = new ReportDonePage(AppContext.getContext(), new Intent());
								openPage(AppContext.getContext(), donePage);
								// The confirmation page is opened first, then this report page
								// goes back.
								goBack(AppContext.getContext());
							} else {
								// The error object is cast to KTError to read its description for
								// the toast.
								ToastUtils.showText(((KTError) error).description);
							}
						}

					});
					addRequest(request.getId());
				} else if (reportType.equals("reportTopic")) {
					showLoading();
					KTNetRequest request = ReportRequester.reportTopic(reportId, reasonId, new KTNetRequestListener() {

						@Override
						public void onNetRequestComplete(KTNetRequest request, boolean isOk, Object data, Object error) {
							hideLoading();
							if (isOk) {
								ReportDonePage donePage = new ReportDonePage(AppContext.getContext(), new Intent());
								openPage(AppContext.getContext(), donePage);
								goBack(AppContext.getContext());
							} else {
								ToastUtils.showText(((KTError) error).description);
							}
						}

					});
					addRequest(request.getId());
				}
			}

		}
	}

	private class ReasonAdapter extends BaseAdapter {
		final ReportPage page;

		ReasonAdapter(ReportPage page) {
			super();
			this.page = page;
		}

		private void bindClick(final ReasonHolder holder, final int j) {
			// The checkbox itself does not react to clicks; only the row's click listener changes
			// its state, so all selection logic runs in one place.
			holder.checkBox.setClickable(false);
			holder.itemView.setOnTouchListener(new TouchFeedbackListener());
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					holder.checkBox.setEnabled(true);
					// Reads the clicked row's box before changing anything: clicking an already
					// checked row only enables submit and leaves the selection as it is.
					reasonSelected = holder.checkBox.isChecked();
					submitButton.setEnabled(true);
					if (!reasonSelected) {
						// On the first pick there is no previous box, so the clicked box stands in
						// and unchecking it has no lasting effect because it is checked again
						// below.
						if (selectedBox == null) {
							selectedBox = holder.checkBox;
						}
						selectedBox.setChecked(false);
						AppSettings.ReportReason reason = (AppSettings.ReportReason) reasons.get(j);
						// Example: with reason 0 chosen, clicking row 2 unchecks box 0, clears
						// every other reason's flag, checks box 2 and sets reasonId to reason 2's
						// id; the clicked reason's own flag is then reset to false.
						if (!reason.selected) {
							reason.selected = true;
							int size = reasons.size();
							for (int i = 0; i < size; i++) {
								AppSettings.ReportReason r = (AppSettings.ReportReason) reasons.get(i);
								if (!TextUtils.equals(r.id, reason.id)) {
									r.selected = false;
								}
							}
							holder.checkBox.setChecked(true);
							selectedBox = holder.checkBox;
							reasonId = reason.id;
							reason.selected = false;
						}
					}

				}

			});
		}

		private void bindText(ReasonHolder holder, int i) {
			// Guards the empty list, for which getCount already returns 0.
			if (reasons.size() > 0) {
				holder.label.setText(((AppSettings.ReportReason) reasons.get(i)).text);
				holder.checkBox.setChecked(((AppSettings.ReportReason) reasons.get(i)).selected);
			}

		}

		@Override
		public int getCount() {
			return reasons.size();
		}

		@Override
		public Object getItem(int i) {
			return reasons.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {
			ReasonHolder holder;
			// Rows are recycled: a new view gets a holder stored in its tag, and a reused view
			// takes its holder back from the tag.
			if (view == null) {
				view = LayoutInflater.from(page.getContext()).inflate(LayoutIds.reasonItem, null);
				holder = createHolder(view);
				view.setTag(holder);
			} else {
				holder = (ReasonHolder) view.getTag();
			}
			bindText(holder, i);
			// The click listener is rebound on every call so the captured position matches the row
			// the view now shows.
			bindClick(holder, i);
			return view;
		}
	}

	private class ReasonHolder {
		CheckBox checkBox;
		View itemView;
		TextView label;
		final ReportPage page;

		ReasonHolder(ReportPage page) {
			super();
			this.page = page;
		}
	}

}
