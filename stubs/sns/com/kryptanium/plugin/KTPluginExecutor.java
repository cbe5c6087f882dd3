// Stand-in for the outside SNS plugin SDK: holds the callback that plugin calls answer through.
package com.kryptanium.plugin;

public final class KTPluginExecutor {

    private KTPluginExecutor() {
    }

    /** The outcome of one plugin call, delivered on the main thread. */
    public interface Callback {
        void onExecutionSuccess(Object result);

        void onExecutionFailure(KTPluginError error);
    }
}
