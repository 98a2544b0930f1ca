package com.dalnolin.app.application;

import c.r.h_2;
import c.r.l_2;
import c.r.q;
import c.r.v;

/**
 * Routes lifecycle events to MyApplication. Only ON_START is acted on, by calling
 * onMoveToForceGround.
 */
public class MyApplication_LifecycleAdapter implements h_2 {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(q owner, l_2.a event, boolean onAny, v logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored, because there is no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == l_2.a.ON_START) {
            if (hasLogger) {
                // Skip the call if this method was already invoked for the current event
                Integer calledMask = logger.a.get("onMoveToForceGround");
                int mask = calledMask != null ? calledMask : 0;
                // Bit 1 of the stored mask marks this method. The bit is set before the check, so
                // later dispatches see it.
                boolean wasCalled = (mask & 1) != 0;
                logger.a.put("onMoveToForceGround", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            mReceiver.onMoveToForceGround();
        }
    }
}
