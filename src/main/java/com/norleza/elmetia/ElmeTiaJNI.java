/*
 * Java side of a native game's leaderboard screen. The constructor stores the activity and starts
 * the SDK. showKTLeaderBoard reads the score from native code, reports it, and then fetches the
 * global board, the friends board and a one-entry friends page in nested callbacks. It hands all
 * four results to native createRankingScene. The callbacks pass results through the static fields
 * rather than as arguments, and each request starts only after the previous one succeeds.
 */
package com.norleza.elmetia;

import android.app.Activity;
import android.widget.Toast;

import com.elmetia.open.KTAccountManager;
import com.elmetia.open.KTAccountManager.KTLoginListener;
import com.elmetia.open.KTError;
import com.elmetia.open.KTLeaderboard;
import com.elmetia.open.KTLeaderboard.OnGetFriendsLeaderboardListener;
import com.elmetia.open.KTLeaderboard.OnGetLeaderboardListener;
import com.elmetia.open.KTLeaderboard.OnReportScoreListener;
import com.elmetia.open.KTLeaderboardPaginator;
import com.elmetia.open.ElmeTia;
import com.elmetia.open.KTUser;
import com.elmetia.tools.ToastUtils;

import java.util.ArrayList;

public class ElmeTiaJNI {
	/**
	 * Set by the constructor and used by runOnUiThread and every toast in showKTLeaderBoard, so
	 * that method needs an instance to have been created first.
	 */
	static Activity activity;
	private static ElmeTiaJNI instance;
	/**
	 * Raw lists of KTUser that the global and friends callbacks refill. They are passed as they
	 * stand to createRankingScene.
	 */
	protected static ArrayList globalRanking = new ArrayList();
	protected static ArrayList friendRanking = new ArrayList();
	protected static KTUser myUser,topFriendUser;
	public ElmeTiaJNI(Activity app){
		activity = app;
		instance = this;
		// Initialize ElmeTia.
		ElmeTia.startWithAppKey(activity, "YOUR_APP_KEY", "YOUR_APP_SECRET");
	}

	/**
	 * Implemented natively. A result of zero or less counts as no valid score and ends the flow
	 * with a toast.
	 */
	public static native int getHeroFightScore();

	public static native void createRankingScene(ArrayList globalRanking,KTUser myRanking,ArrayList friendRanking,KTUser myfriend);

	// Show the KTLeaderboard scene.
	public static void showKTLeaderBoard() {
		// Cleared on every call so each run starts afresh; each list is cleared where it is filled.
		myUser = null;
		topFriendUser = null;
		// The SDK checks and the native score read below all run on the UI thread, and
		// showKTLeaderBoard itself returns at once.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if(!ElmeTia.isEnabled()){
					Toast.makeText(activity, "请检测设置网络是否可用", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!KTAccountManager.isLoggedIn()) {
					// The login listener is empty, so a login does not resume the flow. The
					// leaderboard is shown only on a later call once the player is logged in.
					KTAccountManager.showLoginView(true, new KTLoginListener() {

						@Override
						public void onLoginResult(boolean ret, final KTUser user,
								final KTError error) {
						}
					});
					Toast.makeText(activity, "请先登录社区平台",
							Toast.LENGTH_SHORT).show();
					return;
				}
				int score = getHeroFightScore();
				if(score <= 0){
					Toast.makeText(activity, "数据有误，可检测网络是否可用，或稍候重试",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Report score to the "top_01" KTLeaderboard.
				
				KTLeaderboard.reportScore(score, "top_01",
						new OnReportScoreListener() {
							@Override
							public void onReportScoreResult(boolean result,
									String leaderboardId, long score,
									KTError error) {
								// Only a successful report leads on to the fetches. A failed
								// report shows a fixed message instead of error.description.
								if(result){
									
									
									// Get the global KTLeaderboard.
									KTLeaderboard.globalLeaderboard("top_01", 0, 10,
											new OnGetLeaderboardListener() {

												@Override
												public void onGetLeaderboardResult(
														boolean ret,
														String leaderboardId,
														KTLeaderboardPaginator paginator,
														KTError error) {
													// The list is cleared only after a successful fetch
													// of up to 10 entries from offset 0, so a failed
													// fetch leaves the previous run's entries in place.
													if(ret){
														globalRanking.clear();
														for (int i = 0; i < paginator
																.getUsers().size(); i++) {
															KTUser user = paginator.getUsers()
																	.get(i);
															globalRanking.add(user);
														}
														KTUser loginPlayer = KTAccountManager.currentAccount();//登录用户
														// The player's own row copies profile fields from
														// the logged-in account but takes rank and score
														// from the global page.
														myUser = new KTUser();
														myUser.setHeaderUrl(loginPlayer.getHeaderUrl());
														myUser.setRank(paginator.getMyRank());
														myUser.setScore(paginator.getMyScore());
														myUser.setNickname(loginPlayer.getNickname());
														myUser.setGender(loginPlayer.getGender());
														myUser.setCity(loginPlayer.getCity());
														myUser.setLoginType(loginPlayer.getLoginType());
														myUser.setGameUserId(loginPlayer.getGameUserId());
														myUser.setSnsUserId(loginPlayer.getSnsUserId());
														myUser.setUserId(loginPlayer.getUserId());
														// Get the friend KTLeaderboard.
														KTLeaderboard.friendsLeaderboard("top_01",0,10,new OnGetFriendsLeaderboardListener(){
															
														@Override
														public void onGetFriendsLeaderboardResult(
																boolean ret,
																String leaderboardId,
																KTLeaderboardPaginator paginator,
																KTError error) {
															// This request starts only after myUser has been
															// set, so the final callback always receives this
															// run's myUser.
															if(ret){
																friendRanking.clear();
																for (int i = 0; i < paginator
																		.getUsers().size(); i++) {
																	KTUser user = paginator.getUsers()
																			.get(i);
																			friendRanking.add(user);
																	}

																//查询topone的好友
																KTLeaderboard.friendsLeaderboard("top_01",-1,1,new OnGetFriendsLeaderboardListener(){

																	@Override
																	public void onGetFriendsLeaderboardResult(
																			boolean ret,
																			String leaderboardId,
																			KTLeaderboardPaginator paginator,
																			KTError error) {
																		
																		// This third request asks for one entry at offset
																		// -1, apart from the 10-entry friends page, and only
																		// its first user reaches the native scene.
																		if(ret){
																			// Takes the first user of the one-entry page as the
																			// top friend, or null when the player has no friends.
																			topFriendUser = paginator.getUsers().isEmpty() ? null : paginator.getUsers().get(0);
																			// This is the only place the native scene is built,
																			// so a failure at any earlier step ends with just a
																			// toast.
																			createRankingScene(globalRanking, myUser,friendRanking, topFriendUser);
																		}else
																		Toast.makeText(activity, error.description,
																				Toast.LENGTH_SHORT).show();
																	}
																	
																});

															}else
															Toast.makeText(activity, error.description,
																	Toast.LENGTH_SHORT).show();
														}
														});
													}else
													Toast.makeText(activity, error.description,
															Toast.LENGTH_SHORT).show();

												}
											});
								}else
								Toast.makeText(activity, "数据有误，可检测网络是否可用，或稍候重试",
										Toast.LENGTH_SHORT).show();
							}
						});
			}
		});
		
	}


	// Show the KTPlays' menu.
	public static void showTPlay() {
		// Unlike showKTLeaderBoard, this needs no stored activity and does not switch to the UI
		// thread. It shows its message through ToastUtils.
		if (ElmeTia.isEnabled()) {
			ElmeTia.show();
		} else {
			ToastUtils.showText("请检测设置网络是否可用");
		}
		
	}
}
