/*
 * Edits one property of the logged-in account, chosen by the integer "type" extra: 0 changes the
 * password, 1 sets the nickname, 2 binds an email, 3 sets a first password. onViewCreated hides
 * every control, lets the mode's setup method reveal its fields and wire the submit button, then
 * attaches live input rules through validateInputs. Each submit checks the text with toast-based
 * validators and sends one AccountApi request, whose id goes to the base page through addRequest.
 * Modes 1 to 3 copy the returned fields into the stored login user and save it, and every success
 * path ends by calling onAnimationStart with null animations.
 */
package com.elmetia.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.kryptanium.event.Event;
import com.kryptanium.event.EventCenter;
import com.kryptanium.net.KTNetRequest;
import com.kryptanium.net.KTNetRequestListener;
import com.kryptanium.util.KeyboardUtils;
import com.elmetia.account.api.AccountApi;
import com.elmetia.core.AppContext;
import com.elmetia.core.model.PageUtils;
import com.elmetia.core.model.PageFrame;
import com.elmetia.core.model.DialogOptions;
import com.elmetia.model.AccountData;
import com.elmetia.login.UserStore;
import com.elmetia.open.KTError;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.LayoutIds;
import com.elmetia.res.StringIds;
import com.elmetia.tools.ToastUtils;
import com.elmetia.tools.Tools;
import com.elmetia.input.InputField;
import com.elmetia.validation.InputLengthRule;
import com.elmetia.validation.InputRule;
import com.elmetia.input.InputTracker;

/**
 * 账户编辑页面，用于修改各属性
 */
public class AccountEditPage extends BaseEditPage
{
	/**
	 * Snapshot of the logged-in user taken in the constructor; submit handlers send edited copies
	 * of it, and only the nickname and set-password success paths write returned values back into
	 * it.
	 */
	AccountData account;
	
	private TextView hintView;
	EditText inputField;
	EditText confirmField;
	private TextView submitButton;
	/**
	 * Value of the "type" extra, 0 when absent; it selects the title, the setup method and the
	 * live rules.
	 */
	private int mode;
	
	public AccountEditPage(Context context, Intent intent) {
		super(context, intent);
		mode = intent.getIntExtra("type", 0);
		account = UserStore.getLoginUser();
	}
	
	private boolean validateEmail( String str)
	{
		boolean pass = false;
		if(ToastUtils.isEmpty(str)){
			ToastUtils.show(StringIds.email_hint);
		}else if(!str.matches("^([a-zA-Z0-9_.-])+@(([a-zA-Z0-9-])+\\.)+([a-zA-Z0-9]{2,4})+$")){
			ToastUtils.show(StringIds.email_invalid);
		}else {
			pass = true;
		}
		
		return pass;
	}
	
	/**
	 * Attaches live rules to the visible fields so the tracker can gate submitButton. It must run
	 * after the mode's setup method, since confirmCheck exists only once confirmField has been made
	 * visible.
	 */
	private void validateInputs( int mode )
	{
		// The tracker watches the InputFields added to it and gates submitButton by their rules.
		InputTracker tracker = new InputTracker(submitButton);
		InputField inputCheck = new InputField(inputField);
		InputField confirmCheck = null;
		if (confirmField.getVisibility() == View.VISIBLE) {
			confirmCheck = new InputField(confirmField);
		}
		switch (mode) {
		case 0:
			PageUtils.addPasswordRule(inputCheck);
			// Mode 0 always shows confirmField, so confirmCheck is non-null here.
			PageUtils.addPasswordRule(confirmCheck);
			tracker.add(confirmCheck);
			break;
		case 1:// 昵称只要求1-128长度
			inputCheck.addRule(new InputLengthRule(1, 128));
			break;
		case 2:
			inputCheck.addRule(InputRule.email());
			// Here confirmCheck exists only when setupEmailMode revealed the password field, which
			// happens when the account's passwordStatus is 0.
			if (confirmCheck != null) {
				PageUtils.addPasswordRule(confirmCheck);
				tracker.add(confirmCheck);
			}
			break;
		case 3:
			PageUtils.addPasswordRule(inputCheck);
			break;
		default:
			break;
		}
		// inputField is always tracked, added after any confirm field, and start() begins watching
		// only once every field is in.
		tracker.add(inputCheck);
		tracker.start();
	}
	
	/**
	 * Guards the nickname submit; on empty text it reuses the nickname hint, filled with the 1 and
	 * 128 bounds, as the toast.
	 */
	private boolean checkNotEmpty(String text)
	{
		boolean pass = !ToastUtils.isEmpty(text);
		if(!pass){
			ToastUtils.showText(String.format(ToastUtils.convertFormat(getContext().getString(StringIds.nickname_hint)), 1, 128));
		}
		return pass;
	}
	
	/**
	 * Checks a password in three steps and stops at the first failure with a toast. The steps are
	 * emptiness while confirmField is absent or hidden, then a Tools.getTextLength result outside
	 * 6 to 18, then any character outside letters, digits and '_'. A value such as "abc-1234" that
	 * clears the length step still fails on the '-'. When confirmField is visible, empty text
	 * skips the first step and is judged by the length step.
	 */
	private boolean validatePassword(String text)
	{
		boolean pass = false;
		Context context = getContext();
		if((confirmField == null || confirmField.getVisibility() == View.GONE)
				&&(text == null || text.length() <= 0)){
			ToastUtils.showText(String.format(ToastUtils.convertFormat(context.getString(StringIds.password_length_format)), 6, 18));
		}else if(Tools.getTextLength(text) > 18 || Tools.getTextLength(text) < 6 ){
			ToastUtils.showText(String.format(ToastUtils.convertFormat(context.getString(StringIds.password_length_format)), 6, 18));
		}else if(text.matches("^[a-zA-Z0-9_]+$")== false){
			ToastUtils.show(StringIds.password_invalid_chars);
		}else {
			pass = true;
		}
		
		return pass;
	}
	
	private void onTextChanged(String str)
	{
		
	}
	
	/**
	 * An unrecognised mode runs no setup, so validateInputs then tracks only an unruled inputField
	 * while every control stays hidden.
	 */
	private void setupMode()
	{
		if(mode == 0)
		{
			setupChangePassword();
		}
		else if(mode == 1)
		{
			setupNicknameMode();
		}
		else if(mode == 2)
		{
			setupEmailMode();
		}
		else if(mode == 3)
		{
			setupSetPassword();
		}
		validateInputs(mode);
	}
	
	@Override
	protected View onCreateView(Context context) {
		DialogOptions options = new DialogOptions();
		options.showBack = true;
		// Modes 0 and 3 share the password title; any other mode leaves options.title unassigned.
		if(mode == 0){
			options.title = context.getString(StringIds.password_title);
		}else if(mode == 1){
			options.title = context.getString(StringIds.set_nickname);
		}else if(mode == 2){
			options.title = context.getString(StringIds.bind_email);
		}else if(mode == 3){
			options.title = context.getString(StringIds.password_title);
		}
		
		return PageFrame.createPageView( context, this, options);
	}
	
	@Override
	protected void onViewCreated(Context context, View view)
	{
		super.onViewCreated(context, view);
		bindViews( view );
		// bindViews hides every control before setupMode shows the ones the mode needs, and
		// onBindCompleted comes last.
		setupMode();
		onBindCompleted();
	}
	
	/**
	 * Hides the soft keyboard before the base animation starts. The success callbacks also call
	 * this directly with null animations, which are passed through unchanged to the base page.
	 */
	@Override
	public void onAnimationStart(Context context,Animation enter, Animation exit )
	{
		KeyboardUtils.hideKeyboard(inputField);
		super.onAnimationStart(context,enter, exit);
	}

	@Override
	public void onClick(View view) {
		
	}

	/**
	 * Each control is dereferenced right away, so the layout must contain all four ids or
	 * setVisibility throws here.
	 */
	public void bindViews( View view )
	{
		inputField = (EditText) view.findViewById(IdRes.input_field);
		confirmField = (EditText) view.findViewById(IdRes.confirm_field);
		submitButton = (TextView) view.findViewById(IdRes.submit_button);
		hintView = (TextView) view.findViewById(IdRes.hint_text);

		submitButton.setVisibility(View.GONE);
		hintView.setVisibility(View.GONE);
		
		inputField.setVisibility(View.GONE);
		confirmField.setVisibility(View.GONE);
	}

	@Override
	public int[] getAnimations() {
		return new int[] {};
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.account_edit;
	}
	
	/**
	 * 修改昵称
	 */
	public void setupNicknameMode()
	{
			// Prefills the current nickname and shows the 1 to 128 range as the hint.
			Context context = getContext();
		 
			inputField.setVisibility(View.VISIBLE);
			hintView.setVisibility(View.VISIBLE);
			hintView.setText(StringIds.nickname_tip);
			String submitText = context.getString(StringIds.set_nickname);
			String hintText = String.format(ToastUtils.convertFormat(context.getString(StringIds.nickname_hint)), 1, 128); 
			inputField.setHint(hintText);
			inputField.setText(account.nickname);
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					KeyboardUtils.hideKeyboard(inputField);
					if (!checkNotEmpty(inputField.getText().toString())) {
						return;
					}
					// The request carries an edited copy, so the page's account keeps the old
					// nickname until the server confirms.
					AccountData acc = account.copy();
					acc.nickname = inputField.getText().toString();
					// Paired with hideLoading at the top of the callback, which runs on both
					// success and failure.
					showLoading();
					int requestId = AccountApi.updateProfile(acc, new KTNetRequestListener() {

						@Override
						public void onNetRequestComplete(KTNetRequest request, boolean success, Object returnObj, Object errorObj) {
							hideLoading();
							if (success) {
								AccountData newAcc = (AccountData) returnObj;
								// The server's returned nickname, not the typed text, is written
								// back to the page's account and the stored user.
								account.nickname = newAcc.nickname;
								AccountData localAccount = UserStore.getLoginUser();
								// Saving and the nickname event happen only when a login user is
								// still stored.
								if (localAccount != null) {
									localAccount.nickname = newAcc.nickname;
									UserStore.saveCurrentUser(getContext());
									EventCenter.post("kt.nickname.changed");
								}
								
								onAnimationStart(AppContext.getContext(), null, null);
							} else {
								PageUtils.handleError(errorObj);
							}
						}
					});
					addRequest(requestId);
				}
			});
	}

	/**
	 * 修改密码
	 */
	public void setupChangePassword()
	{
		// inputField takes the old password and confirmField the new one; getContext() must be an
		// Activity for this cast.
		final Activity activity = (Activity)getContext();
		inputField.setVisibility(View.VISIBLE);
		confirmField.setVisibility(View.VISIBLE);
		// Masks typed characters, and the length filter stops typing past 18, the same upper bound
		// validatePassword enforces.
		inputField.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
		
		//初始Hint
		String hintOld = activity.getString(StringIds.old_password_hint);
		String hintNew = activity.getString(StringIds.new_password_hint);
		inputField.setHint(hintOld);
		confirmField.setHint(hintNew);
		
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				KeyboardUtils.hideKeyboard(getRootView());
				String inputText = inputField.getText().toString();
				String confirmText = confirmField.getText().toString();
				// The || stops at the first failing field, so at most one toast appears.
				if (!validatePassword(inputText) || !validatePassword(confirmText)) {
					return;
				}
				// An identical old and new password is rejected locally and no request is sent.
				if(confirmText.equals(inputText)){
					ToastUtils.show(StringIds.password_unchanged);
					return;
				}
				// Arguments go old password first, then new, matching the field roles set above.
				int requestId = AccountApi.changePassword(inputText,confirmText,new KTNetRequestListener() {

					@Override
					public void onNetRequestComplete(KTNetRequest request, boolean success, Object returnObj,Object exception) {
						if(success)
						{
							ToastUtils.show( StringIds.save_success );
							onAnimationStart(AppContext.getContext(), null, null);
						}
						else
						{						
							PageUtils.handleError(exception);
						}
					}
				});
				addRequest(requestId);
			}
		});
	}
	
	/**
	 * 绑定邮箱
	 */
	public void setupEmailMode()
	{
		final Activity activity = (Activity)getContext();
		inputField.setVisibility(View.VISIBLE);
		hintView.setVisibility(View.VISIBLE);
		//初始Hint
		if (Tools.getBoundAccount() != null) {
			hintView.setText(StringIds.bind_email_tip_bound);
		}else {
			hintView.setText(StringIds.bind_email_tip);
		}
		
		String hintEmail = activity.getString(StringIds.email_hint);
		inputField.setHint(hintEmail);
		
		// With passwordStatus 0 this mode also asks for a password. validateInputs picks it up
		// through confirmField's visibility, and the submit handler repeats the passwordStatus
		// check.
		if(account.passwordStatus == 0){
			confirmField.setVisibility(View.VISIBLE);
			String confirmHint = activity.getString(StringIds.password_hint); 
			confirmField.setHint(confirmHint);
		}
		submitButton.setVisibility(View.VISIBLE);	
		
		//绑定邮箱
		submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The keyboard is hidden only when the activity has a focused view.
				if(activity.getCurrentFocus() != null){
					KeyboardUtils.hideKeyboard(inputField);
				}
				
				if (!validateEmail(inputField.getText().toString())) {
					return;
				}
				
				// Stays null when passwordStatus is not 0, so updateAccount then receives no
				// password.
				String confirmPassword = null;
				if(account.passwordStatus == 0){
					if (!validatePassword(confirmField.getText().toString())) {
						return;
					}
					confirmPassword = confirmField.getText().toString();
				}
				
				AccountData accountData = account.copy();
				accountData.email = inputField.getText().toString();
				
				int requestId = AccountApi.updateAccount( accountData,confirmPassword,null,new KTNetRequestListener() {
					
					@Override
					public void onNetRequestComplete(KTNetRequest request, boolean success, Object returnObj, Object error) {
						if(success)
						{
							// Updates the stored login user rather than the page's account,
							// copying both email and passwordStatus from the response.
							AccountData acc = UserStore.getLoginUser();				
							AccountData newAcc = (AccountData)returnObj;
							acc.email = newAcc.email;
							acc.passwordStatus = newAcc.passwordStatus;
						
							UserStore.saveCurrentUser(activity);
							
							ToastUtils.show(StringIds.save_success);
							EventCenter.post(new Event("kt.email.bind"));
							onAnimationStart(AppContext.getContext(), null, null);
						}
						else
						{							
							// Failures whose error is not a KTError produce no message.
							if(error instanceof KTError){
								PageUtils.handleError(error);							
							}
						}
					}
				});
				
				addRequest(requestId);
				
			}
		});
	}
	
	/**
	 * 设置密码
	 */
	public void setupSetPassword()
	{
		final Activity activity = (Activity)getContext();
		inputField.setVisibility( View.VISIBLE );
		String hintNew = activity.getString(StringIds.new_password_hint);
		inputField.setHint(hintNew);
		inputField.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
		inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(activity.getCurrentFocus() != null){
					KeyboardUtils.hideKeyboard(inputField);
				}
				if (!validatePassword(inputField.getText().toString())) {
					return;
				}
				// Only inputField is shown in this mode; the typed password goes to updateAccount
				// as the password argument alongside an unmodified copy of the account.
				AccountData acc = account.copy();

				int requestId = AccountApi.updateAccount( acc,inputField.getText().toString(),null,new KTNetRequestListener() {
					
					@Override
					public void onNetRequestComplete(KTNetRequest request, boolean success, Object returnObj, Object error) {
						if(success)
						{
							AccountData newAcc = (AccountData)returnObj;
							// Only passwordStatus is taken from the response, and the save and
							// event happen only when a login user is stored.
							account.passwordStatus = newAcc.passwordStatus;
							AccountData localAccount = UserStore.getLoginUser();
							if (localAccount != null) {
								localAccount.passwordStatus = newAcc.passwordStatus;
								UserStore.saveCurrentUser(getContext());
								EventCenter.post("kt.password.set");
							}

							ToastUtils.show(StringIds.save_success);
							onAnimationStart(AppContext.getContext(),null,null);
						}
						else
						{						
							PageUtils.handleError(error);
						}
					}
				});
				
				addRequest(requestId);
			}
		});
	}
}
