/*
 * A single callback through which each reply message leaves the bridge.
 */
package app.jsbridge;

/** The caller's side of the bridge: receives each reply meant for the web page. */
public interface ResponseSink {

    void send(BridgeMessage message);
}
