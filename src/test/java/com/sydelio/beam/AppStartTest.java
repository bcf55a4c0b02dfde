/*
 * Checks that the app starts with OtarApplication, that a known channel method answers success
 * with false, and that a channel with no handler gets a null reply.
 */
package com.sydelio.beam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {
    @Test
    public void startsAndAnswersItsChannels() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OtarApplication);
        assertEquals(Boolean.FALSE, value("otar/install_peers", "storeAppInstalled", null));
        assertNull(call("otter.nobody/here", "x", null));
    }
}
