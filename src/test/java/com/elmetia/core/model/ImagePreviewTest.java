/*
 * Checks the image preview page, the screenshot preview and avatar caching in the image loader.
 * Each test image is a PNG built in memory by png. The preview is fed that image as raw bytes, as
 * a temp file path, or as a URL stored on the test server. Each case waits for the bitmap to
 * appear, compares its decoded size, then taps it and expects the host page back on top. The
 * screenshot case advances the main looper and steps the image's animation by hand until the page
 * removes itself, and the avatar case stops the server to show that a second load is served from
 * the cache.
 */
package com.elmetia.core.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.elmetia.imageloader.ImageLoader;
import com.elmetia.page.BaseEditPage;
import com.elmetia.res.IdRes;
import com.elmetia.res.StringIds;
import com.elmetia.testing.SdkTest;
import com.kryptanium.util.bitmap.BitmapLoadListener;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ImagePreviewTest extends SdkTest {

    /**
     * Returns the PNG encoding of a blank RGB image of the given size, so the decode cases need no
     * resource files; only the dimensions are ever checked.
     */
    static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * The host is an edit page with an empty view, shown as the overlay's page; waiting for its
     * navigator matters because showImage and every assertion below go through
     * host.getNavigator().
     */
    private BaseEditPage openHost() {
        BaseEditPage host = new BaseEditPage(activity, new Intent()) {
            @Override
            protected View onCreateView(Context context) {
                return new View(context);
            }
        };
        OverlayManager.showPage(host);
        waitFor(() -> host.getNavigator() != null);
        return host;
    }

    /**
     * Yields null unless the drawable is a BitmapDrawable, so an empty or other drawable counts as
     * not shown yet and waitFor keeps polling.
     */
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    /**
     * A down and an up at (5, 5), sharing one down time and 50 ms apart, which the preview takes
     * as its dismiss tap.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Shows the image from the host, checks its size, then taps it: the host is back. */
    private void showAndDismiss(BaseEditPage host, byte[] data, String path, String url, int width, int height) {
        PageUtils.showImage(data, path, url, host);
        BaseEditPage preview = host.getNavigator().getTopPage();
        assertTrue(preview instanceof ImagePreview);
        ImageView image = (ImageView) preview.getRootView().findViewById(IdRes.preview_image);
        waitFor(() -> shown(image) != null);
        // Comparing "WxH" strings puts both dimensions in one failure message.
        assertEquals(width + "x" + height, shown(image).getWidth() + "x" + shown(image).getHeight());
        assertEquals(View.GONE, preview.getRootView().findViewById(IdRes.progress_bar).getVisibility());
        tap(image);
        assertSame(host, host.getNavigator().getTopPage());
        // Leaving is not enough: the dismissed preview must also be released.
        assertTrue(preview.isReleased());
    }

    @Test
    public void imagePreviewShowsBytesPathOrServerUrlAndGoesBackOnTheDismissGesture() throws Exception {
        BaseEditPage host = openHost();
        // Raw bytes show at their own size, 40x30.
        showAndDismiss(host, png(40, 30), null, null, 40, 30);
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), png(3000, 1000));
        // A 3000x1000 file comes back at 750x250, a quarter per side with its 3:1 ratio kept.
        showAndDismiss(host, null, file.getPath(), null, 750, 250);
        // The 1600x800 server image is shown at 768x384, scaled by 0.48 with its 2:1 ratio kept.
        showAndDismiss(host, null, null, server.images.store(png(1600, 800)), 768, 384);

        // Bytes or a file that do not decode leave the page empty; a tap still goes back.
        for (byte[] data : new byte[][] {{1, 2, 3}, null}) {
            // Three junk bytes are passed with no path, and null bytes with a path to a file that
            // does not exist, so both kinds of decode failure are covered.
            PageUtils.showImage(data, data == null ? "/missing.png" : null, null, host);
            View root = host.getNavigator().getTopPage().getRootView();
            // Polls the progress bar rather than the bitmap, because a failed decode never sets
            // one.
            waitFor(() -> root.findViewById(IdRes.progress_bar).getVisibility() == View.GONE);
            tap(root.findViewById(IdRes.preview_image));
            assertSame(host, host.getNavigator().getTopPage());
        }

        // A server URL with no image behind it ends differently from a local failure: the preview
        // closes by itself and a toast reports the failure.
        PageUtils.showImage(null, null, server.url() + "images/99", host);
        waitFor(() -> host.getNavigator().getTopPage() == host);
        assertEquals(activity.getString(StringIds.image_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenshotPreviewShowsTheImageThenGoesBackByItself() throws Exception {
        BaseEditPage host = openHost();
        File file = File.createTempFile("shot", ".png");
        Files.write(file.toPath(), png(200, 100));
        // The screenshot path reaches the page through the "image_path" extra.
        Intent intent = new Intent().putExtra("image_path", file.getPath());
        ScreenshotPreview preview = new ScreenshotPreview(activity, activity.getContentResolver(), intent, null);
        host.openPage(activity, preview);
        ImageView image = (ImageView) preview.getRootView().findViewById(IdRes.preview_image);
        waitFor(() -> shown(image) != null);
        assertEquals(200, shown(image).getWidth());
        // Each poll advances the main looper by 100 ms and steps the animation to the current
        // time, until the preview has popped itself and the host is on top again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // a frame of the display, which plays the pulse
            image.getAnimation().getTransformation(SystemClock.uptimeMillis(), new Transformation());
            return host.getNavigator().getTopPage() == host;
        });
        assertTrue(preview.isReleased());

        // A missing file shows nothing, and the page still goes back after the pulse.
        ScreenshotPreview missing = new ScreenshotPreview(activity, activity.getContentResolver(), new Intent().putExtra("image_path", "/missing.png"), null);
        host.openPage(activity, missing);
        ImageView empty = (ImageView) missing.getRootView().findViewById(IdRes.preview_image);
        // Even with nothing to show the page starts its animation, and the loop below needs it to
        // exist before stepping it.
        waitFor(() -> empty.getAnimation() != null);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            empty.getAnimation().getTransformation(SystemClock.uptimeMillis(), new Transformation());
            return host.getNavigator().getTopPage() == host;
        });
    }

    @Test
    public void avatarsLoadFromTheServerOnceThenFromTheCache() throws Exception {
        // The stored 64x64 PNG is loaded as an avatar, and the listener keeps the last bitmap it
        // was given.
        String url = server.images.store(png(64, 64));
        AtomicReference<Bitmap> loaded = new AtomicReference<>();
        BitmapLoadListener listener = new BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                loaded.set(bitmap);
            }

            @Override
            public void onLoadFailed() {
            }
        };
        ImageLoader.loadAvatar(activity, url, listener, false);
        waitFor(() -> loaded.get() != null);
        // Clearing the slot makes the second load set it again before the assertion can pass.
        Bitmap first = loaded.getAndSet(null);
        assertEquals(64, first.getWidth());

        // With the server stopped only the cache can answer, and since there is no wait before the
        // check, the cached bitmap reaches the listener at once as the same instance.
        server.stop();
        ImageLoader.loadAvatar(activity, url, listener, false);
        assertSame(first, loaded.get());
        assertSame(first, ImageLoader.getAvatar(activity, url, false, false));
        // A null URL still returns a bitmap, 48 pixels wide, rather than null.
        assertNotNull(ImageLoader.getAvatar(activity, null, false, false));
        assertEquals(48, ImageLoader.getAvatar(activity, null, false, false).getWidth());
    }
}
