package org.jboss.remoting3.remote;

import java.io.Serializable;

import org.jboss.logging.Logger;

public class RemoteAuthLogger_$logger implements RemoteAuthLogger, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Passed to logf as the wrapper's class name so the logging backend skips this class's frames
     * when it finds the caller location.
     */
    private static final String FQCN = RemoteAuthLogger_$logger.class.getName();

    /**
     * A constructor that takes a {@link Logger} as a parameter.
     * @param log The {@link Logger} to delegate messages to.
     */
    public RemoteAuthLogger_$logger(final Logger log) {
        this.log = log;
    }

    /**
     * The logger that messages are delegated to.
     */
    protected final Logger log;

    private static final String rejectedInvalidMechanism = "Rejected invalid SASL mechanism %s";

    /**
     * Issue a log message with the level {@link Logger.Level#TRACE}
     * reporting the rejected mechanism name.
     */
    @Override
    public final void rejectedInvalidMechanism(final String name) {
        // No throwable is attached; %s takes the name printf-style.
        log.logf(FQCN, Logger.Level.TRACE, null, rejectedInvalidMechanism$str(), name);
    }

    /**
     * Non-final, so a subclass can replace the message text.
     */
    protected String rejectedInvalidMechanism$str() {
        return rejectedInvalidMechanism;
    }
}
