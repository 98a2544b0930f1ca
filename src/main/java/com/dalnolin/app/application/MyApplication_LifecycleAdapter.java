/*
 * Routes process lifecycle events to a MyApplication instance; only ON_START gets through, and it
 * calls onMoveToForceGround.
 */
package com.dalnolin.app.application;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Object whose handler is invoked, fixed at construction.
     */
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatch for ON_ANY returns at once, since the receiver has no handler for it.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Skip the call if this method was already invoked for the current event
                if (!logger.approveCall("onMoveToForceGround", 1)) {
                    return;
                }
            }
            mReceiver.onMoveToForceGround();
        }
    }
}
