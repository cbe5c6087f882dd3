/*
 * Robolectric tests of JsBridge.dispatch: each call is a JSON-like string with clientId,
 * bundleName, func and param, and answers come back as BridgeMessages through the callback given
 * to the constructor, which this test collects in a blocking queue.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    private final LinkedBlockingQueue<BridgeMessage> replies = new LinkedBlockingQueue<>();

    /**
     * The queue's add is the bridge's reply sink, so replies sent from any thread land here for
     * reply() to wait on.
     */
    private final JsBridge bridge = new JsBridge(RuntimeEnvironment.getApplication(), replies::add);

    private BridgeMessage reply() throws InterruptedException {
        // Waits up to five seconds; on a timeout poll gives null and the test fails at getType.
        BridgeMessage message = replies.poll(5, TimeUnit.SECONDS);
        assertEquals("callback", message.getType());
        return message;
    }

    @Test
    public void toastCallShowsTheToastAndAnswersUnderTheClientIdWhenItEnds() throws Exception {
        long start = System.nanoTime();
        // A 3000 ms duration must map to Toast.LENGTH_LONG, and the reply must not arrive before
        // 3500 ms have passed since dispatch.
        bridge.dispatch("{clientId:'c1',param:{content:'Hello',duration:3000},func:'show',bundleName:'toast'}");

        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        BridgeMessage reply = reply();
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(3500));
        assertEquals("c1", reply.getClientId());
        assertEquals("true", reply.getParam().getString("toastCallBack"));
    }

    @Test
    public void badCallsAnswerTheirErrorCode() throws Exception {
        bridge.dispatch("{clientId:'c2',param:{},func:'show',bundleName:''}");
        BridgeMessage invalid = reply();
        assertEquals("c2", invalid.getClientId());
        // An empty bundleName is answered with INVALID_PARAMETER's ordinal under the caller's
        // clientId.
        assertEquals(ErrorCode.INVALID_PARAMETER.ordinal(), invalid.getParam().getInt("error"));

        // A call without param is answered with RUNTIME_ERROR's ordinal.
        bridge.dispatch("{clientId:'c3',func:'show',bundleName:'toast'}");
        assertEquals(ErrorCode.RUNTIME_ERROR.ordinal(), reply().getParam().getInt("error"));

        // A call with no clientId and a call naming an unknown bundle must both leave the queue
        // empty, checked at once with no wait.
        bridge.dispatch("{param:{},func:'show',bundleName:''}");
        bridge.dispatch("{clientId:'c4',param:{},func:'x',bundleName:'unknown'}");
        assertTrue(replies.isEmpty());
    }
}
