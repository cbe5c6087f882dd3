/*
 * Carries one bridge message as a plain holder: the type is fixed when it is built, while the
 * bundle name, function, JSON parameter and client id start null until their setters fill them in.
 */
package app.jsbridge;

import org.json.JSONObject;

/**
 * One message between a web page and the bridge: a "call" from the page or a "callback" to it.
 */
public final class BridgeMessage {

    private final String type;

    private String bundleName;

    private String func;

    private JSONObject param;

    private String clientId;

    /**
     * The type cannot change later, so a reply needs a new instance rather than a reused call.
     */
    public BridgeMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
