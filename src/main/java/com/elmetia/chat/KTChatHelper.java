/*
 * Static helpers shared by the chat page. They compare a message's sender with the logged-in user
 * from UserStore, and keep the open chat's target id and one shared JSON map of played voice ids.
 * They copy an account's profile into a chat user and turn a picked image Uri into a scaled JPEG
 * file among KTChat's files.
 */
package com.elmetia.chat;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elmetia.core.AppConfig;
import com.elmetia.login.UserStore;
import com.elmetia.model.AccountData;
import com.elmetia.tools.ImagePicker;
import com.kryptanium.util.bitmap.BitmapUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/** Helpers of the chat page: who sent a message, the open chat, played voices, picked images. */
public final class KTChatHelper {

    /** The id of the target whose chat is open, or null. */
    static String targetId;

    /** Ids of the voice messages played, with their times. */
    private static final JSONObject readedAudioIDs = new JSONObject();

    private KTChatHelper() {
    }

    /**
     * True only when a user is logged in, the message has a sender and the user's id equals the
     * sender's id; any of these being null gives false rather than an exception.
     */
    public static boolean isMessageSendFromMe(KTChatMessage message) {
        AccountData user = UserStore.getLoginUser();
        return user != null && message.sender != null && user.userId != null
                && user.userId.equals(message.sender.getId());
    }

    public static void setTargetId(String id) {
        targetId = id;
    }

    /**
     * Copies only id, nickname and avatar URL; the user's other fields, such as isBlocked, keep
     * their values.
     */
    public static void copyProfileToChatUser(AccountData account, KTChatUser user) {
        user.userId = account.userId;
        user.name = account.nickname;
        user.avatarUrl = account.avatarUrl;
    }

    public static JSONObject getReadedAudioIDs() {
        return readedAudioIDs;
    }

    /** Keeps the picked image (a Uri), scaled to fit, as a JPEG file of the chat; its path, or null. */
    public static String preprocessImagePath(ContentResolver resolver, Object uri) {
        Bitmap bitmap = BitmapUtil.optimizeBitmap(resolver, (Uri) uri, ImagePicker.MAX_SIZE, ImagePicker.MAX_SIZE);
        // When optimizeBitmap answers null, no file is made and the result is null.
        if (bitmap == null) {
            return null;
        }
        // A random UUID names the file, so picking the same image twice makes two files and never
        // overwrites an earlier one.
        File file = KTChat.file(UUID.randomUUID() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(BitmapUtil.bitmapToJpeg(bitmap, AppConfig.jpegQuality));
            out.close();
            return file.getPath();
        } catch (IOException e) {
            // A failed write also answers null, so callers handle it the same way as an image that
            // gave no bitmap.
            return null;
        }
    }
}
