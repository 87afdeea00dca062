package org.jboss.remoting3.remote;

/**
 * Messages of the remote authentication; got with Logger.getMessageLogger, which loads
 * RemoteAuthLogger_$logger.
 */
public interface RemoteAuthLogger {
    void rejectedInvalidMechanism(String name);
}
