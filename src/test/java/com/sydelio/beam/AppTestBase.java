package com.sydelio.beam;

import host.DeviceRunner;
import host.Launcher;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import unnamed.DartExecutor;

/** Starts the app as the launcher does: OtarApplication, then MainActivity with the engine stand-in. */
@RunWith(DeviceRunner.class)
public abstract class AppTestBase {
    protected Launcher app;

    @Before
    public void startApp() {
        app = new Launcher();
        app.start();
    }

    /** A crash on the main thread fails the test, unless the test expects it and clears the list. */
    @After
    public void noUnexpectedCrash() {
        if (!app.crashes.isEmpty()) {
            throw new AssertionError("main thread crashed", app.crashes.get(0));
        }
    }

    protected DartExecutor.Reply call(String channel, String method, Object arguments) throws InterruptedException {
        return app.call(channel, method, arguments);
    }

    protected Object value(String channel, String method, Object arguments) throws InterruptedException {
        DartExecutor.Reply reply = call(channel, method, arguments);
        if (!"success".equals(reply.kind)) {
            throw new AssertionError(reply.toString());
        }
        return reply.value;
    }
}
