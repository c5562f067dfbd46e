/*
 * Runs Start in a separate JVM on the same class path and feeds it three lines, to check that
 * exit() ends the run with status 0 before the next line is read.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StartTest {
    @Test
    public void exitEndsTheStartWithStatusZero() throws Exception {
        // Merging stderr lets one read drain all output, so the child does not block on a full
        // pipe.
        Process start = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), Start.class.getName()).redirectErrorStream(true).start();
        start.getOutputStream().write("success_back before\nexit\nsuccess_back after\n".getBytes(StandardCharsets.UTF_8));
        // Closing the stream gives Start its end of input.
        start.getOutputStream().close();
        String output = new String(start.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, start.waitFor());
        // "before" shows that the line ahead of exit ran, and the absence of "after" shows that
        // the run stopped at exit.
        assertTrue(output.contains("onGameCallBack(\"before\")"));
        assertFalse(output.contains("onGameCallBack(\"after\")"));
    }
}
