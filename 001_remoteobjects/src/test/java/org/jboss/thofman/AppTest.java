/*
 * Runs App.main with standard output captured in a buffer and expects a greeting line followed by
 * the default string form of a java.rmi.dgc.Lease.
 */
package org.jboss.thofman;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AppTest {

    @Test
    public void printsHelloWorldThenALease() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer, and the finally block restores the real
        // stream even if main throws.
        System.setOut(new PrintStream(buf, true));
        try {
            App.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(buf.toString().matches("Hello World!\\R+java\\.rmi\\.dgc\\.Lease@\\w+\\R*"));
    }
}
