/*
 * Keeps the signed-in account in static fields and persists it in preferences as Base64-encoded
 * UTF-8 JSON. Every login method ends in handleLoginResult, and most of them first send a
 * LoginTrack when tracking is on. handleLoginResult records the last-used username, country code
 * and phone, makes the account current through setLoginUser and then calls the caller's listener.
 * setLoginUser is the one place that sets the session token, saves, requests interstitials and
 * posts the login, logout and avatar events. The dialog path runs on the main looper, and SNS
 * logins can afterwards push the third-party profile to the server through SnsSync.
 */
package com.elmetia.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.plugin.KTPluginError;
import com.kryptanium.plugin.KTPluginExecutor;
import com.kryptanium.plugin.sns.KTSNS;
import com.kryptanium.plugin.sns.KTSNSAccount;
import com.kryptanium.plugin.sns.KTSNSUser;
import com.kryptanium.util.KTLog;
import com.kryptanium.util.PreferenceUtil;
import com.kryptanium.util.bitmap.BitmapLoadListener;
import com.kryptanium.util.bitmap.BitmapLoader;
import com.kryptanium.util.bitmap.BitmapUtil;
import com.elmetia.account.api.AccountApi;
import com.elmetia.account.ui.LoginPage;
import com.elmetia.account.ui.UserListLoginPage;
import com.elmetia.analytics.Analytics;
import com.elmetia.core.AppConfig;
import com.elmetia.core.AppContext;
import com.elmetia.core.CoreState;
import com.elmetia.core.ElmeTiaAPIInternal;
import com.elmetia.core.api.RewardApi;
import com.elmetia.core.model.PageUtils;
import com.elmetia.model.AccountData;
import com.elmetia.data.AccountInfo;
import com.elmetia.data.AppSettings;
import com.elmetia.open.KTAccountManager;
import com.elmetia.open.KTAccountManager.KTGameUserLoginListener;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.open.KTError;
import com.elmetia.open.KTUser;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.DimenIds;
import com.elmetia.res.IdRes;
import com.elmetia.res.IntegerIds;
import com.elmetia.res.LayoutIds;
import com.elmetia.tools.Tools;
import com.elmetia.widget.PanelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

/**
 * 这里管理登录用户。
 */
public class UserStore {
	private static String sdkUserId;
	/**
	 * Gates every LoginTrack send. While it is true, showLoginDialog also always opens LoginPage
	 * instead of the saved-user list.
	 */
	private static boolean trackingEnabled = false;
	/**
	 * Current account. It is null when logged out, and it is replaced only through setLoginUser.
	 */
	private static AccountData loginUser;
	static KTAccountManager.OnLoginStatusChangedListener loginStatusListener;
	/**
	 * The most recent dialog opened by showLoginDialog. It is kept so that a second call returns
	 * early while this one is still showing.
	 */
	static LoginDialog loginDialog;

	/**
	 * The same text fills all three KTError fields. setNickname uses this error when nobody is
	 * logged in.
	 */
	public static final KTError createUnauthorizedError() {
		String description = "UnauthorizeError,please login";
		KTError error = new KTError(description, description, description);
		error.code = 11101;
		return error;
	}

	/**
	 * Reverses saveLoginUser: Base64 to bytes, bytes to UTF-8 text, text to JSON, JSON to
	 * AccountData. A missing or empty value, or any decoding or parsing exception, yields null,
	 * and the exception is only logged.
	 */
	private static final AccountData loadLoginUser(Context context) {
		AccountData user = null;
		String data = PreferenceUtil.getPreferences(context).getString("kt_login_user", null);
		if (!TextUtils.isEmpty(data)) {
			try {
				byte[] b = Base64.decode(data, Base64.DEFAULT);
				String str = new String(b, "utf-8");
				JSONObject jo = new JSONObject(str);
				user = AccountData.fromJSON(jo);
			} catch (Exception e) {
				KTLog.e("KTLoginManager", "loadUserInfo failed", e);
			}
		}

		return user;
	}

	// 从本地存储恢复登录用户，不再重复保存
	public static final void restoreLoginUser(Context context) {
		// needSave is false, so the value just read is not written back. If the stored data is
		// corrupt, the in-memory user becomes null, but the stored value is left in place.
		setLoginUser(loadLoginUser(context), false);
	}

	/**
	 * Returns false only when serialising or encoding throws. A non-null user is also added to
	 * LoginUserHistory, while a null user only removes the current-user key.
	 */
	public static final boolean saveLoginUser(Context context, AccountData user) {
		boolean ret = true;
		if (user != null) {
			try {
				String str = user.toJSON().toString();
				PreferenceUtil.putString(context, "kt_login_user", Base64.encodeToString(str.getBytes("utf-8"), Base64.DEFAULT));
				LoginUserHistory.add(context, user);
			} catch (Exception e) {
				ret = false;
			}
		} else {
			// 移除接口将不删除历史记录中的记录。
			PreferenceUtil.remove(context, "kt_login_user");
		}
		return ret;
	}

	public static void setLoginUser(AccountData user) {
		setLoginUser(user, true);
	}

	/**
	 * Decides whether the account changed before overwriting loginUser. The same reference means
	 * no change, and two non-null users count as changed only when their userId differs. For
	 * example, if old id "a" becomes new id "a" in a fresh object, modified is false: the object,
	 * token and storage are still replaced, but no events are posted.
	 */
	public static final void setLoginUser(AccountData user, boolean needSave) {
		KTLog.v("KryptaniumAccount", "setLoginUser:" + user);
		boolean modified = false;
		if (loginUser != user) {
			modified = true;
		}
		if (loginUser != null && user != null) {
			modified = !loginUser.userId.equals(user.userId);
		}

		boolean avatarModified = false;
		if (modified) {
			// Avatar change is checked only when the account changed, and comparing in both
			// directions covers a null URL on either side. For example, going from id "a" with
			// avatar "x" to id "b" with avatar "x" gives modified true and avatarModified false.
			// Any change to or from null gives true.
			if (loginUser == null || user == null
				|| (loginUser.avatarUrl != null && !loginUser.avatarUrl.equals(user.avatarUrl))
				|| (user.avatarUrl != null && !user.avatarUrl.equals(loginUser.avatarUrl))) {
				avatarModified = true;
			}

		}
		loginUser = user;
		// Set before the interstitial request below, so that request already carries the new
		// user's token.
		KTNetRequest.setSessionValue("token", user != null ? user.token : null);
		// A user logging in brings the interstitial notifications the server holds for them.
		if (modified && user != null) {
			RewardApi.listInterstitials(new KTNetRequestListener() {
				@Override
				public void onNetRequestComplete(KTNetRequest request, boolean success, Object result, Object error) {
					if (success) {
						CoreState.pendingNotifications = (ArrayList) result;
					}
				}
			});
		}
		Context context = AppContext.getContext();
		// Skipped when AppContext has no context yet, so nothing is persisted at that stage.
		if (needSave && context != null) {
			saveLoginUser(context, user);
		}

		if (modified) {
			// The specific "kt.login" or "kt.logout" event is posted before the generic status
			// event, and both carry the new user, which may be null.
			Event notification = new Event(user != null ? "kt.login" : "kt.logout");
			notification.data = user;
			EventCenter.post(notification);
			notification = new Event("kt.loginstatus.changed");
			notification.data = user;
			EventCenter.post(notification);
		}

		if (avatarModified) {
			Event notification = new Event("kt.avatar.changed");
			EventCenter.post(notification);
		}
	}

	public static final AccountData getLoginUser() {
		return loginUser;
	}

	public static final boolean isLoggedIn() {
		return loginUser != null;
	}

	/**
	 * The local account is cleared and removed from storage first, then every SNS session is
	 * logged out.
	 */
	public static final void logout() {
		setLoginUser(null, true);
		KTSNS.logoutAll(AppContext.getContext());
	}

	/**
	 * Delivers the callback on the main thread through a one-off Handler. The static listener is
	 * read again when the message runs, not when it is posted.
	 */
	public static void notifyLoginStatusChanged(final KTUser user) {
		if (loginStatusListener != null) {
			new Handler(Looper.getMainLooper(), new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					if (user == null) {
						loginStatusListener.onLoginStatusChanged(false, null);
					} else {
						loginStatusListener.onLoginStatusChanged(true, user);
					}
					return false;
				}
			}).sendEmptyMessage(0);
		}
	}

	/**
	 * If settings are loaded and the feature is disabled, the listener fails at once. If a user is
	 * already logged in, it succeeds at once with that user. Otherwise the dialog is requested on
	 * the main looper.
	 */
	public static void showLogin(boolean dismissable, final int gravity, final KTLoginListener listener) {
		if (AppSettings.isLoaded() && !AppSettings.isEnabled()) {
			if (listener != null) {
				KTError error = new KTError("ElmeTia Feature is disabled in portal side", "ElmeTia Feature is disabled in portal side", "ElmeTia Feature is disabled in portal side");
				listener.onLoginResult(false, null, error);
			}
			return;
		}

		if (isLoggedIn()) {
			if (listener != null) {
				listener.onLoginResult(true, getLoginUser().toKTUser(), null);
			}
			return;
		}
		// The caller's listener is wrapped here, and the wrapper replaces it in settings.listener
		// two lines below. The final result therefore reaches the caller only when
		// "kt.login.dismiss" is posted.
		UserStore.DismissListener dismissListener = new DismissListener(listener);
		LoginSettings settings = new LoginSettings();
		settings.closable = dismissable;
		settings.embedded = false;
		settings.listener = listener;
		settings.notifyResult = true;
		settings.listener = dismissListener;
		settings.gravity = gravity;
		// finishLogin treats mode 1 together with a non-null dialog as the case in which it closes
		// the dialog instead of going back a page.
		settings.mode = 1;
		Handler handler = createLoginHandler();
		handler.sendMessage(handler.obtainMessage(0, settings));
	}

	/**
	 * Message 0 carries a LoginSettings in obj. Any other what value is ignored.
	 */
	private static Handler createLoginHandler() {
		return new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					showLoginDialog((LoginSettings) msg.obj);
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	/**
	 * On success, object must be an AccountData. On failure, error must be a KTError, because it
	 * is cast unconditionally and its code is read.
	 */
	public static final void handleLoginResult(boolean result, Object object, Object error, KTLoginListener listener) {
		if (result) {
			AccountData user = (AccountData) object;
			Context context = AppContext.getContext();
			SharedPreferences.Editor editor = PreferenceUtil.edit(context);
			// Each remembered field is written only when it is non-empty, so a login without a
			// phone number keeps the previously stored one.
			if (!TextUtils.isEmpty(user.username)) {
				editor.putString("kt_last_login_username", user.username);
			}

			if (!TextUtils.isEmpty(user.countryCode)) {
				editor.putString("kt_last_login_countrycode", user.countryCode);
			}

			if (!TextUtils.isEmpty(user.phoneNumber)) {
				editor.putString("kt_last_login_phonenumber", user.phoneNumber);
			}
			PreferenceUtil.commit(editor);

			// This must run before dispatchRegisterEvent, because that method reads the user back
			// through getLoginUser.
			setLoginUser(user, true);
			if (user.newlyRegistered) {
				dispatchRegisterEvent();
			}

			if (listener != null) {
				listener.onLoginResult(true, user.toKTUser(), null);
			}
		} else {
			KTError kterror = (KTError) error;
			// 这两种错误时清除当前登录用户
			switch (kterror.code) {
			// Only these two codes clear the current user. Any other failure leaves the existing
			// login in place.
			case 150101:
			case 150104:
				setLoginUser(null, true);
			}

			if (listener != null) {
				listener.onLoginResult(false, null, kterror);
			}
		}
	}

	/**
	 * Sends a LoginTrack with event 1 and no other fields, and only while tracking is enabled.
	 */
	public static final void reportEvent() {
		if (trackingEnabled) {
			LoginTrack track = new LoginTrack();
			track.event = 1;
			track.send(AppContext.getContext());
		}
	}

	// 是否已经启用提交事件
	public static final boolean isTrackingEnabled() {
		return trackingEnabled;
	}

	public static final void setTrackingEnabled(boolean value) {
		trackingEnabled = value;
	}

	public static void setLoginStatusListener(KTAccountManager.OnLoginStatusChangedListener listener) {
		loginStatusListener = listener;
	}

	@SuppressWarnings("unchecked")
	public static void showLoginDialog(LoginSettings settings) {
		if (loginDialog != null && loginDialog.isShowing()) {
			return;
		}

		ArrayList<?> userModels = LoginUserHistory.getUsers(AppContext.getContext(), true);
		Context context = AppContext.getContext();
		PanelView panel = new PanelView(context);
		BaseEditPage page = null;
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("login_settings", settings);
		// LoginPage is chosen when there is no saved user history, when Tools holds a login token,
		// or when tracking is on. The saved-user list page is chosen only when none of these hold.
		if ((userModels == null || userModels.size() == 0) || (!TextUtils.isEmpty(Tools.getLoginToken()))
			|| isTrackingEnabled()) {
			page = new LoginPage(context, null, params);
		} else {
			params.put("userModels", userModels);
			page = new UserListLoginPage(context, null, params);
		}
		panel.pushPage(context, page, null, null);
		final LoginDialog dialog = new LoginDialog(context, panel);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		loginDialog = dialog;
		// The dialog and page are stored back into settings so that finishLogin can close or
		// navigate them later.
		settings.dialog = dialog;
		settings.page = page;
		final ViewGroup container = (ViewGroup) ((Activity) context).getLayoutInflater().inflate(LayoutIds.login_container, null);
		dialog.addView(container);
		View closeButton = container.findViewById(IdRes.close_button);
		// The dialog closes only through this button when closable is set. Otherwise the button is
		// hidden entirely.
		if (settings.closable) {
			closeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.close(context);
				}
			});
		} else {
			closeButton.setVisibility(View.GONE);
		}
		Resources resources = context.getResources();
		// Float.valueOf makes the width/height ratio a float division. For example, integers 4 and
		// 3 give 1.333 instead of the integer result 1.
		int[] size = PageUtils.computeSize(context, resources.getDimensionPixelSize(DimenIds.login_dialog_size), resources.getInteger(IntegerIds.login_width_ratio) / Float.valueOf(resources.getInteger(IntegerIds.login_height_ratio)));
		int width = size[0];
		int height = size[1];
		ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		container.setLayoutParams(layoutParams);

		dialog.show();
		ViewGroup panelContainer = (ViewGroup) container.findViewById(IdRes.panel_container);
		panelContainer.addView(panel.getView());
		Analytics.trackLoginShown(context);
	}

	public static void finishLogin(Context context, LoginSettings settings, BaseEditPage page) {
		finishLogin(context, settings, page, true);
	}

	// 登录或注册完成：关闭登录对话框，或结束当前页面并回调登录结果
	public static void finishLogin(Context context, LoginSettings settings, BaseEditPage page, boolean notify) {
		// The finish event is posted even when notify is false. In that case nothing else happens.
		EventCenter.post("kt.loginregister.finish");
		if (notify) {
			// In dialog mode, closing the dialog is the only step here, and any result is left to
			// the listener held in settings. In any other case, the page goes back and success is
			// reported directly, which needs a logged-in user because getLoginUser is
			// dereferenced.
			if (settings.mode == 1 && settings.dialog != null) {
				settings.dialog.close(context);
			} else {
				page.goBack(context);
				if (settings.listener != null) {
					settings.listener.onLoginResult(true, getLoginUser().toKTUser(), null);
				}
			}
		}
	}

	/**
	 * A one-shot wrapper. onLoginResult only stores the latest outcome, and the wrapped listener
	 * is called once, when the dismiss event arrives.
	 */
	static class DismissListener implements KTLoginListener, Observer {
		private boolean success;
		private KTError error;
		private KTUser user;
		private KTLoginListener listener;

		DismissListener(KTLoginListener listener) {
			this.listener = listener;
			// It registers itself on construction, so every instance waits for the next dismiss
			// event without any further setup.
			EventCenter.addObserver(this, "kt.login.dismiss");
		}

		@Override
		public void onLoginResult(boolean success, KTUser user, KTError error) {
			this.user = user;
			this.success = success;
			this.error = error;
		}

		@Override
		public void update(Observable observable, Object o) {
			// The observer is removed on the first notification, so later dismiss events never
			// reach this instance again.
			EventCenter.removeObserver(this);
			Event notification = (Event) o;
			if (notification.matches("kt.login.dismiss")) {
				if (listener != null) {
					boolean success = this.success;
					KTUser user = this.user;
					// Even if no successful result was stored, a user who is logged in by dismiss
					// time is still reported as a success.
					if (!success) {
						success = isLoggedIn();
						if (success) {
							user = getLoginUser().toKTUser();
						}
					}

					KTError error = this.error;
					// A dismissal with no success and no stored error is reported as a "Cancelled"
					// error, so the listener never receives false with a null error.
					if (!success && error == null) {
						error = new KTError("Cancelled", "Cancelled", "Cancelled");
					}
					listener.onLoginResult(success, user, error);
				}
			}

			// All fields are cleared, including the wrapped listener, so this instance cannot
			// deliver a result a second time.
			this.error = null;
			this.user = null;
			this.success = false;
			this.listener = null;
		}
	}

	/**
	 * 重新拉取 用户信息 并同步更新数据
	 */
	static class SnsSync implements KTPluginExecutor.Callback {
		/**
		 * A copy of the logged-in account taken by loginWithSns. The SNS fields are written onto
		 * this copy before it is sent to the server.
		 */
		final AccountData account;
		final boolean forceSync;

		SnsSync(AccountData user, boolean force) {
			this.account = user;
			this.forceSync = force;
		}

		/**
		 * A failed SNS profile request is ignored, so the login that already succeeded stays as it
		 * is.
		 */
		@Override
		public void onExecutionFailure(KTPluginError error) {
		}

		@Override
		public void onExecutionSuccess(Object object) {

			final KTNetRequestListener listener = new KTNetRequestListener() {
				@Override
				public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
					// On success, the server's avatar, city, gender and nickname are copied onto
					// the live login user, not onto the account copy. The user is then saved and
					// one event is posted for each field.
					if (isSuccess) {
						AccountData netAccount = (AccountData) response;
						AccountData user = UserStore.getLoginUser();
						if (netAccount != null && user != null) {
							user.avatarUrl = netAccount.avatarUrl;
							user.city = netAccount.city;
							user.gender = netAccount.gender;
							user.nickname = netAccount.nickname;

							UserStore.saveCurrentUser(AppContext.getContext());
							EventCenter.post("kt.avatar.changed");
							EventCenter.post("kt.gender.changed");
							EventCenter.post("kt.city.changed");
							EventCenter.post("kt.nickname.changed");
						}
					} else {
						KTError ktError = (KTError) error;
						KTLog.d("KTLoginManager", "setValueAndEventNickName.netUserAccountModifyprofile failed, errorCode = " + ktError.code);
					}
				}
			};

			KTSNSUser user = (KTSNSUser) object;
			account.city = user.getCity();
			account.gender = user.getGender();
			KTLog.v("KTLoginManager", "syncSNS:sns.nickname=" + user.getNickname());
			account.nickname = user.getNickname();
			KTLog.v("KTLoginManager", "syncSNS:user.nickname=" + account.nickname);

			// Prefers the large avatar and falls back to the regular avatar URL.
			String url = user.getLargeAvatarUrl();
			if (TextUtils.isEmpty(url)) {
				url = user.getAvatarUrl();
			}

			// The SNS avatar is uploaded only when the account has no avatar yet. A failed
			// download does nothing, and a null bitmap still sends the profile update with no
			// image data.
			if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(account.avatarUrl)) {
				BitmapLoader downloader = new BitmapLoader();
				downloader.setCacheEnabled(true);
				downloader.load(url, new BitmapLoadListener() {
					@Override
					public void onLoadFailed() {
					}

					@Override
					public void onLoaded(Bitmap bitmap) {
						byte[] avatarData = null;
						if (bitmap != null) {
							avatarData = BitmapUtil.bitmapToJpeg(bitmap, AppConfig.jpegQuality);
						}
						AccountApi.updateProfile(account, null, avatarData, listener);
					}
				});
			} else {
				// Without an avatar upload, the profile is sent only when the account is marked
				// for sync or sync is forced, and only if the SNS nickname is non-empty.
				if (account.needSyncProfile || forceSync) {
					if (!TextUtils.isEmpty(user.getNickname())) {
						AccountApi.updateProfile(account, null, null, listener);
					}
				}
			}

		}
	}

	private static void dispatchRegisterEvent() {
		Event event = new Event("kt.register");
		event.data = getLoginUser();
		EventCenter.post(event);
	}

	/**
	 * Asks the SNS plugin for this user's profile. SnsSync receives the result.
	 */
	private static void syncSnsUserInfo(AccountData account, KTSNSUser user, boolean forceSync) {
		KTSNS.requestUserInfo(AppContext.getContext(), user.getSnsType(), new SnsSync(account, forceSync));
	}

	/**
	 * Returns the value that handleLoginResult last stored, or null if no login has stored one
	 * yet.
	 */
	public static final String getLastLoginUsername() {
		SharedPreferences settings = PreferenceUtil.getPreferences(AppContext.getContext());
		return settings.getString("kt_last_login_username", null);
	}

	public static final String getLastLoginCountryCode() {
		SharedPreferences settings = PreferenceUtil.getPreferences(AppContext.getContext());
		return settings.getString("kt_last_login_countrycode", null);
	}

	public static final String getLastLoginPhoneNumber() {
		SharedPreferences settings = PreferenceUtil.getPreferences(AppContext.getContext());
		return settings.getString("kt_last_login_phonenumber", null);
	}

	public static final boolean saveCurrentUser(Context context) {
		return saveLoginUser(context, getLoginUser());
	}

	/**
	 * Copies the plugin error's fields and code into a KTError. A null plugin error becomes a
	 * generic "SNS Plugin Error" with no code set.
	 */
	private static final void notifyPluginError(KTPluginError error, KTLoginListener listener) {
		if (listener != null) {
			if (error != null) {
				KTError perror = new KTError(error.description, error.failureReason, error.recoverySuggestion);
				perror.code = error.code;
				listener.onLoginResult(false, null, perror);
			} else {
				KTError kterror = new KTError("SNS Plugin Error", "SNS Plugin Error", "SNS Plugin Error");
				listener.onLoginResult(false, null, kterror);
			}
		}
	}

	/**
	 * Returns whatever AccountApi returns for the request. It tracks as event 2, the same as
	 * loginWithUsername.
	 */
	public static final int loginWithUsernameSecret(final String username, String secret, final KTLoginListener listener) {
		if (isTrackingEnabled()) {
			LoginTrack track = new LoginTrack();
			track.event = 2;
			track.username = username;
			track.send(AppContext.getContext());
		}

		return AccountApi.loginWithUsernameSecret(username, secret, new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				handleLoginResult(isSuccess, response, error, listener);
			}
		});
	}

	/**
	 * This is the one login method that sends no LoginTrack.
	 */
	public static final int loginWithCode(String countryCode, String phoneNumber, int code, final KTLoginListener listener) {
		return AccountApi.loginWithCode(countryCode, phoneNumber, code, new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				UserStore.handleLoginResult(isSuccess, response, error, listener);
			}
		});
	}

	public static final int loginWithUserId(final String platformName, String userId, final KTLoginListener listener) {
		if (isTrackingEnabled()) {
			LoginTrack track = new LoginTrack();
			track.event = 3;
			track.platform = platformName;
			track.snsUserId = userId;
			track.send(AppContext.getContext());
		}

		return AccountApi.loginWithUserId(platformName, userId, new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				// The SNS user id is attached to the error as its context before the failure is
				// passed on.
				if (error != null) {
					KTError kterror = (KTError) error;
					kterror.context = userId;
				}

				handleLoginResult(isSuccess, response, error, listener);
			}
		});
	}

	public static final int loginGameUser(final String gameUserId, final KTGameUserLoginListener listener) {
		if (isTrackingEnabled()) {
			LoginTrack track = new LoginTrack();
			track.event = 4;
			track.gameUserId = gameUserId;
			track.send(AppContext.getContext());
		}

		// Adapts the result for the game-user listener by adding gameUserId as an extra argument.
		KTLoginListener loginListener = new KTLoginListener() {
			@Override
			public void onLoginResult(boolean isSuccess, KTUser user, KTError error) {
				if (listener != null) {
					listener.onLoginResult(isSuccess, gameUserId, user, error);
				}
			}
		};

		return AccountApi.loginGameUser(gameUserId, new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				handleLoginResult(isSuccess, response, error, loginListener);
				// Posted after handleLoginResult, which has already posted "kt.register" for a
				// newly registered account. This adds a second, separate event.
				if (isSuccess && ((AccountData) response).newlyRegistered) {
					EventCenter.post("kt.register.dispatch");
				}
			}
		});
	}

	public static final int loginWithUsername(final String username, String password, final KTLoginListener listener) {
		if (isTrackingEnabled()) {
			LoginTrack track = new LoginTrack();
			track.event = 2;
			track.username = username;
			track.send(AppContext.getContext());
		}

		return AccountApi.loginWithUsername(username, password, new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				handleLoginResult(isSuccess, response, error, listener);
			}
		});
	}

	public static final int loginWithSns(final String platformName, final KTSNSUser snsUser, final KTLoginListener listener) {
		if (isTrackingEnabled()) {
			LoginTrack track = new LoginTrack();
			track.event = 3;
			track.platform = platformName;
			track.snsUserId = snsUser.getUserId();
			track.send(AppContext.getContext());
		}

		final String userId = snsUser.getUserId();

		return AccountApi.loginWithSns(platformName, userId, new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				if (error != null) {
					KTError kterror = (KTError) error;
					kterror.context = userId;
				}

				handleLoginResult(isSuccess, response, error, listener);
				if (isSuccess) {
					// The copy is taken after handleLoginResult has made the response the current
					// user. Sync is not forced, so SnsSync uploads only the avatar, or the profile
					// when the account asks for it.
					AccountData loginUser = ((AccountData) response).copy();
					syncSnsUserInfo(loginUser, snsUser, false);
				}
			}
		});

	}

	public static final int loginWithSns(final String platformName, final KTSNSUser snsUser, final String nickname, final boolean forceSync, final KTLoginListener listener) {
		if (isTrackingEnabled()) {
			LoginTrack track = new LoginTrack();
			track.event = 3;
			track.platform = platformName;
			track.snsUserId = snsUser.getUserId();
			track.nickname = nickname;
			track.send(AppContext.getContext());
		}

		return AccountApi.loginWithSnsNickname(nickname, snsUser.getUserId(), platformName, new KTNetRequestListener() {
			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				// The copy is taken before handleLoginResult runs. SNS data is synced only when
				// forceSync is set.
				AccountData loginUser = isSuccess ? ((AccountData) response).copy() : null;
				handleLoginResult(isSuccess, response, error, listener);
				if (isSuccess) {
					if (forceSync) {
						UserStore.syncSnsUserInfo(loginUser, snsUser, true);
					}
				}
			}
		});
	}

	public static final int loginWithAccount(AccountInfo info, final String username, String password, final KTLoginListener listener) {
		{
			if (isTrackingEnabled()) {
				LoginTrack track = new LoginTrack();
				track.event = 5;
				track.accountName = username;
				track.accountId = info.id;
				track.send(AppContext.getContext());
			}
			return AccountApi.loginWithAccount(info.id, username, password, new KTNetRequestListener() {
				@Override
				public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
					handleLoginResult(isSuccess, response, error, listener);
				}
			});
		}
	}

	/**
	 * The same as the other overload, except that host is passed through to AccountApi.
	 */
	public static final int loginWithAccount(AccountInfo model, String username, String password, String host, final KTLoginListener listener) {
		if (isTrackingEnabled()) {
			LoginTrack loginTrack = new LoginTrack();
			loginTrack.event = 5;
			loginTrack.accountName = username;
			loginTrack.accountId = model.id;
			loginTrack.send(AppContext.getContext());
		}
		return AccountApi.loginWithAccount(model.id, username, password, host, new KTNetRequestListener() {

			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				handleLoginResult(isSuccess, response, error, listener);
			}
		});
	}

	/**
	 * Changes only the in-memory user and refreshes it. The stored copy is rewritten only by a
	 * later save such as saveCurrentUser.
	 */
	public final static void updateAvatar(String avatar) {
		AccountData user = getLoginUser();
		if (user != null) {
			user.avatarUrl = avatar;
			user.refresh();
			EventCenter.post(new Event("kt.avatar.changed"));
		}
	}

	/**
	 * Passes the result through unchanged, with the email echoed back and the error cast to
	 * KTError on failure.
	 */
	public static final void resetPassword(String email, final ElmeTiaAPIInternal.OnResetPasswordListener listener) {
		AccountApi.resetPassword(email, new KTNetRequestListener() {

			@Override
			public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
				if (listener != null) {
					if (isSuccess) {
						listener.onResetPasswordResult(true, email, null);
					} else {
						listener.onResetPasswordResult(false, email, (KTError) error);
					}
				}
			}
		});
	}

	/**
	 * After authorization this logs in by SNS user id alone, so unlike authorizeSns it starts no
	 * SNS profile sync.
	 */
	public static final void authorizeSnsAccount(final String platformName, final KTLoginListener listener) {
		KTSNS.authorize(AppContext.getContext(), platformName, new KTPluginExecutor.Callback() {
			@Override
			public void onExecutionFailure(KTPluginError error) {
				notifyPluginError(error, listener);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onExecutionSuccess(Object object) {
				KTSNSAccount account = object instanceof KTSNSAccount ? (KTSNSAccount) object : null;
				if (account != null) {
					// A successful callback without an account reaches notifyPluginError with
					// what it got instead, a plugin error or null (the generic "SNS Plugin Error").
					loginWithUserId(platformName, account.getUserId(), listener);
				} else {
					notifyPluginError((KTPluginError) object, listener);
				}
			}
		});
	}

	/**
	 * After authorization this goes through loginWithSns, which also starts SnsSync once the login
	 * succeeds.
	 */
	public static final void authorizeSns(final String platformName, final KTLoginListener listener) {
		KTSNS.authorize(AppContext.getContext(), platformName, new KTPluginExecutor.Callback() {
			@Override
			public void onExecutionFailure(KTPluginError error) {
				notifyPluginError(error, listener);
			}

			@Override
			@SuppressWarnings("unchecked")
			public void onExecutionSuccess(Object object) {
				KTSNSAccount account = object instanceof KTSNSAccount ? (KTSNSAccount) object : null;
				if (account != null) {
					// A successful callback without an account reaches notifyPluginError with
					// what it got instead, a plugin error or null (the generic "SNS Plugin Error").
					loginWithSns(platformName, account.toSNSUser(), listener);
				} else {
					notifyPluginError((KTPluginError) object, listener);
				}
			}
		});
	}

	/**
	 * 授权第三方平台后，使用授权得到的用户和指定昵称登录。
	 *
	 * @param platformName
	 *            第三方平台名
	 * @param userNickname
	 *            用户昵称
	 * @param forceSync
	 *            登录成功后是否强制同步第三方用户信息
	 * @param listener
	 *            登录完成事件回调
	 */
	public static final void authorizeSnsWithOptions(final String platformName, final String userNickname, final boolean forceSync, final KTLoginListener listener) {
		KTSNS.authorize(AppContext.getContext(), platformName, new KTPluginExecutor.Callback() {
			@Override
			public void onExecutionSuccess(Object object) {
				KTSNSAccount account = object instanceof KTSNSAccount ? (KTSNSAccount) object : null;
				if (account != null) {
					// A successful callback without an account reaches notifyPluginError with
					// what it got instead, a plugin error or null (the generic "SNS Plugin Error").
					loginWithSns(platformName, account.toSNSUser(), userNickname, forceSync, listener);
				} else {
					KTPluginError error = (KTPluginError) object;
					notifyPluginError(error, listener);
				}
			}

			@Override
			public void onExecutionFailure(KTPluginError error) {
				notifyPluginError(error, listener);
			}
		});
	}

	public static final void setNickname(String nickname, final KTAccountManager.OnSetNicknameListener listener) {
		if (!isLoggedIn()) {
			if (listener != null) {
				listener.onSetNicknameResult(false, nickname, null, createUnauthorizedError());
			}
		} else {
			// The new nickname is set on a copy, so the current login user is not changed here.
			// The listener receives the user that the server returns.
			AccountData user = getLoginUser().copy();
			user.nickname = nickname;
			AccountApi.updateProfile(user, new KTNetRequestListener() {

				@Override
				public void onNetRequestComplete(KTNetRequest httpRequest, boolean isSuccess, Object response, Object error) {
					if (listener == null) {
						return;
					}
					if (isSuccess) {
						AccountData user = (AccountData) response;
						listener.onSetNicknameResult(true, nickname, user.toKTUser(), null);
					} else {
						KTError kterror = (KTError) error;
						listener.onSetNicknameResult(false, nickname, null, kterror);
					}
				}
			});
		}
	}

	/**
	 * Only stores the id in a static field.
	 */
	public static final void setSdkUserId(String userId) {
		sdkUserId = userId;
	}
}
