package com.sydelio.beam;

import host.Launcher;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.e10;

/** Starts the app as the launcher does: OtarApplication, then MainActivity with the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Launcher app;

    @Before
    public void startApp() {
        app = new Launcher();
        app.start();
    }

    protected e10.Reply call(String channel, String method, Object arguments) throws InterruptedException {
        return app.call(channel, method, arguments);
    }

    protected Object value(String channel, String method, Object arguments) throws InterruptedException {
        e10.Reply reply = call(channel, method, arguments);
        if (!"success".equals(reply.kind)) {
            throw new AssertionError(reply.toString());
        }
        return reply.value;
    }
}
