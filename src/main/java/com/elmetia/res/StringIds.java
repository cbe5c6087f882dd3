package com.elmetia.res;

/** The SDK's string resources, each the generated R constant of the same name. */
public final class StringIds {

    private StringIds() {
    }

    public static final int actionDoneLabel = R.string.actionDoneLabel;
    public static final int actionLabel = R.string.actionLabel;
    public static final int back = R.string.back;
    public static final int bind_email = R.string.bind_email;
    public static final int bind_email_tip = R.string.bind_email_tip;
    public static final int bind_email_tip_bound = R.string.bind_email_tip_bound;
    public static final int cancel = R.string.cancel;
    public static final int confirmDeleteTopic = R.string.confirmDeleteTopic;
    public static final int countFormat = R.string.countFormat;
    public static final int deleteReplyConfirm = R.string.deleteReplyConfirm;
    public static final int dialogNegative = R.string.dialogNegative;
    public static final int dialogPositive = R.string.dialogPositive;
    public static final int email_hint = R.string.email_hint;
    public static final int email_invalid = R.string.email_invalid;
    public static final int hiddenTimeLabel = R.string.hiddenTimeLabel;
    public static final int imageTag = R.string.imageTag;
    public static final int image_load_failed = R.string.image_load_failed;
    public static final int list_empty = R.string.list_empty;
    public static final int list_load_failed = R.string.list_load_failed;
    public static final int login_title = R.string.login_title;
    public static final int logout = R.string.logout;
    public static final int moreRepliesFormat = R.string.moreRepliesFormat;
    public static final int network_unavailable = R.string.network_unavailable;
    public static final int new_password_hint = R.string.new_password_hint;
    public static final int nickname_hint = R.string.nickname_hint;
    public static final int nickname_tip = R.string.nickname_tip;
    public static final int noMoreReplies = R.string.noMoreReplies;
    public static final int noReplies = R.string.noReplies;
    public static final int noRewards = R.string.noRewards;
    public static final int ok = R.string.ok;
    public static final int old_password_hint = R.string.old_password_hint;
    public static final int password_hint = R.string.password_hint;
    public static final int password_invalid_chars = R.string.password_invalid_chars;
    public static final int password_length_format = R.string.password_length_format;
    public static final int password_title = R.string.password_title;
    public static final int password_unchanged = R.string.password_unchanged;
    public static final int pickAlbum = R.string.pickAlbum;
    public static final int pickCamera = R.string.pickCamera;
    public static final int publishHintTitle = R.string.publishHintTitle;
    public static final int reply_count_format = R.string.reply_count_format;
    public static final int reportDone = R.string.reportDone;
    public static final int reportTitle = R.string.reportTitle;
    public static final int rewardExpirePrefix = R.string.rewardExpirePrefix;
    public static final int rewardPrefix = R.string.rewardPrefix;
    public static final int rewardReceived = R.string.rewardReceived;
    public static final int rewardUnavailable = R.string.rewardUnavailable;
    public static final int roleSuffix = R.string.roleSuffix;
    public static final int save_success = R.string.save_success;
    public static final int set_nickname = R.string.set_nickname;
    public static final int shareFailed = R.string.shareFailed;
    public static final int sharePhotoFailed = R.string.sharePhotoFailed;
    public static final int shareRepeated = R.string.shareRepeated;
    public static final int shareSucceeded = R.string.shareSucceeded;
    public static final int shareTopicFormat = R.string.shareTopicFormat;
    public static final int snsErrorFormat = R.string.snsErrorFormat;
    public static final int topicContentHint = R.string.topicContentHint;
    public static final int topicDetailTitle = R.string.topicDetailTitle;
    public static final int topicEmpty = R.string.topicEmpty;
    public static final int topicLocked = R.string.topicLocked;
    public static final int topic_pending = R.string.topic_pending;
    public static final int topic_placeholder = R.string.topic_placeholder;
    public static final int unitOne = R.string.unitOne;
    public static final int unitThousand = R.string.unitThousand;
}
