/*
 * Entry point for messages from the JavaScript side. dispatch parses a JSON string into a "call"
 * BridgeMessage and hands it to a CallTask on the main looper. Replies, both errors and callbacks,
 * go out through the ResponseSink as "callback" messages addressed by clientId. The context is
 * what CallTask uses to show toasts.
 */
package app.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridge {

    Context context;

    ResponseSink sink;

    public JsBridge(Context context, ResponseSink sink) {
        this.context = context;
        this.sink = sink;
    }

    /**
     * Sends the error code's ordinal under "error". An empty or null clientId sends nothing,
     * because the reply would have no client to go to.
     */
    final void sendError(String clientId, ErrorCode errorCode) throws JSONException {
        if (!TextUtils.isEmpty(clientId)) {
            JSONObject errorParams = new JSONObject();
            errorParams.put("error", errorCode.ordinal());
            BridgeMessage errorMsg = new BridgeMessage("callback");
            errorMsg.setParam(errorParams);
            errorMsg.setClientId(clientId);
            sink.send(errorMsg);
        }
    }

    public final void dispatch(String msgObj) {
        String clientId = null;
        try {
            JSONObject msgJson = new JSONObject(msgObj);
            // getString throws when clientId is absent, so the catch runs with clientId still null
            // and no error reply is sent.
            clientId = msgJson.getString("clientId");
            if (TextUtils.isEmpty(clientId))
                return;

            // A missing param, func or bundleName also throws, but clientId is set by now, so the
            // catch answers with RUNTIME_ERROR.
            JSONObject param = msgJson.getJSONObject("param");
            String func = msgJson.getString("func");
            String bundle = msgJson.getString("bundleName");
            BridgeMessage message = new BridgeMessage("call");
            message.setBundleName(bundle);
            message.setFunc(func);
            message.setParam(param);
            message.setClientId(clientId);

            if (TextUtils.isEmpty(message.getBundleName())) {
                sendError(message.getClientId(), ErrorCode.INVALID_PARAMETER);
                return;
            }
            // Calls are always handled on the main thread
            Runnable messageHandler = new CallTask(this, message);
            // On the main thread the call runs inline. Otherwise it is posted to the main looper,
            // and dispatch returns before it runs.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                messageHandler.run();
            } else {
                new Handler(Looper.getMainLooper()).post(messageHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(clientId)) {
                try {
                    sendError(clientId, ErrorCode.RUNTIME_ERROR);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

}
