/*
 * Drives RemoteObjectTesterBean directly, without a container. The call tests give the bean a stub
 * of a newly exported RemoteObjectImpl and expect the greeting the bean gets by calling it back.
 * The main tests check how the client entry point fails on a bad or missing server type.
 */
package remoteobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.rmi.server.UnicastRemoteObject;

import javax.naming.NamingException;

import org.junit.Test;

public class RemoteObjectTesterBeanTest {

    private final RemoteObjectTesterBean bean = new RemoteObjectTesterBean();

    @Test
    public void callsBackTheCallersObject() throws Exception {
        // toStub works only on an exported object; the bean then calls sayHello through this stub.
        RemoteObject stub = (RemoteObject) UnicastRemoteObject.toStub(new RemoteObjectImpl());
        assertEquals("Hello, is anybody there ?", bean.testRemoteInvocation(stub));
    }

    @Test
    public void callsBackAfterTheDelay() throws Exception {
        RemoteObject stub = (RemoteObject) UnicastRemoteObject.toStub(new RemoteObjectImpl());
        long start = System.nanoTime();
        assertEquals("Hello, is anybody there ?", bean.testDelayedRemoteInvocation(stub, 50));
        // 50 ms is 50,000,000 ns, and it is only a lower bound because the bean may take longer.
        assertTrue(System.nanoTime() - start >= 50000000L);
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsANegativeDelay() throws Exception {
        // A delay of -1 must be rejected with IllegalArgumentException; the implementation itself
        // is passed here, not a stub.
        bean.testDelayedRemoteInvocation(new RemoteObjectImpl(), -1);
    }

    @Test
    public void clientFailsOnAnUnknownServerTypeOrNone() throws Exception {
        try {
            // "eap5" is not an accepted server type, so main must throw a NamingException with the
            // exact message checked below.
            RemoteObjectTesterBean.main(new String[] { "eap5" });
            throw new AssertionError("no NamingException");
        } catch (NamingException e) {
            assertEquals("Invalid server type..", e.getMessage());
        }
        // With no arguments main reads past the empty array, so an ArrayIndexOutOfBoundsException
        // is the passing outcome and its catch is empty.
        try {
            RemoteObjectTesterBean.main(new String[0]);
            throw new AssertionError("no ArrayIndexOutOfBoundsException");
        } catch (ArrayIndexOutOfBoundsException e) {
        }
    }
}
