/*
 * Runs on the timer thread after a toast ends. It sends a "callback" message with toastCallBack
 * set to the string "true", addressed to the original call's clientId, through the bridge's sink.
 */
package app.jsbridge;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

final class ToastCallbackTask extends TimerTask {

    final JsBridge bridge;

    final BridgeMessage message;

    ToastCallbackTask(JsBridge bridge, BridgeMessage message) {
        this.bridge = bridge;
        this.message = message;
    }

    @Override
    public final void run() {
        JSONObject params = new JSONObject();
        try {
            params.put("toastCallBack", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BridgeMessage msg = new BridgeMessage("callback");
        msg.setClientId(message.getClientId());
        msg.setParam(params);
        bridge.sink.send(msg);
    }

}
