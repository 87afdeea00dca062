/*
 * EJB remote view that takes a remote object and calls back into it, with or without a delay.
 */
package remoteobjects;

import javax.ejb.Remote;

@Remote
public interface RemoteObjectTester {
    String testRemoteInvocation(RemoteObject pRemoteObject) throws Exception;
    String testDelayedRemoteInvocation(RemoteObject pRemoteObject,int pDelayMs) throws Exception;
}
