/*
 * Runs one parsed bridge call. A "toast" bundle shows an Android toast with the params' content
 * and then schedules a ToastCallbackTask on the shared timer, so the caller gets its callback once
 * the toast has gone. Any other bundle name does nothing here.
 */
package app.jsbridge;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

final class CallTask implements Runnable {

    /** One timer thread for all toast callbacks. */
    private static final Timer TOAST_TIMER = new Timer(true);

    final JsBridge bridge;

    final BridgeMessage message;

    CallTask(JsBridge bridge, BridgeMessage message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public final void run() {
        ErrorCode error = ErrorCode.NONE_ERROR;
        if (message != null) {
            String bundleName = message.getBundleName();
            if ("toast".equals(bundleName)) {
                JSONObject params = message.getParam();
                String content = params.optString("content");
                int duration = params.optInt("duration");
                int length = Toast.LENGTH_SHORT;
                // A duration of 2500 ms or more picks the long toast. A missing or non-numeric
                // duration reads as 0 through optInt, so it stays short.
                if (duration >= 2500)
                    length = Toast.LENGTH_LONG;
                Toast.makeText(bridge.context, content, length).show();
                // The callback fires when the toast ends: 3.5 s for the long one, 2 s for the short.
                TOAST_TIMER.schedule(new ToastCallbackTask(bridge, message), length == Toast.LENGTH_LONG ? 3500 : 2000);
            }

        }
        if (error != ErrorCode.NONE_ERROR) {
            try {
                bridge.sendError(message.getClientId(), error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
