/*
 * Checks the message logger built for RemoteAuthLogger by routing its output to a
 * java.util.logging handler on a test category. The test then inspects the single record: its
 * formatted text, its level, and that its source class is this test rather than the logger
 * implementation.
 */
package org.jboss.remoting3.remote;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.jboss.logging.Logger;
import org.junit.Test;

public class RemoteAuthLoggerTest {

    @Test
    public void logsTheRejectedMechanismAtTraceFromTheCaller() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        java.util.logging.Logger category = java.util.logging.Logger.getLogger("test.remote.auth");
        // Level ALL lets the FINER record through, which the inherited default level would drop.
        category.setLevel(Level.ALL);
        category.addHandler(new Handler() {
            @Override
            public void publish(LogRecord pRecord) {
                // The source is found on first request, while the caller is still on the stack.
                pRecord.getSourceClassName();
                records.add(pRecord);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        // The category name must match the JUL logger above so that the handler receives the
        // record.
        Logger.getMessageLogger(RemoteAuthLogger.class, "test.remote.auth").rejectedInvalidMechanism("PLAIN");

        assertEquals(1, records.size());
        LogRecord record = records.get(0);
        assertEquals("Rejected invalid SASL mechanism PLAIN", record.getMessage());
        // Levels are compared by their int value, so any Level object with FINER's value passes.
        assertEquals(Level.FINER.intValue(), record.getLevel().intValue());
        assertEquals(getClass().getName(), record.getSourceClassName());
    }
}
