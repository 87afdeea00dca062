/*
 * Stateless bean that calls sayHello on a remote object passed in by a client, plus a command-line
 * client that drives it. main builds a JNDI context for the given server type and looks up the
 * bean. It then makes five immediate calls and five calls delayed by 10 ms, each with a newly
 * exported RemoteObjectImpl, and prints the result of each attempt.
 */
package remoteobjects;

import java.util.Properties;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

@Stateless(name = "RemoteObjectTesterBean")
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.NEVER)
public class RemoteObjectTesterBean implements RemoteObjectTester {

    @Override
    public String testRemoteInvocation(RemoteObject pRemoteObject) throws Exception {
        return pRemoteObject.sayHello();
    }

    @Override
    public String testDelayedRemoteInvocation(RemoteObject pRemoteObject,int pDelayMs) throws Exception {
        // The sleep comes before the callback, so the stub passed in must still work after
        // pDelayMs.
        Thread.sleep(pDelayMs);
        return testRemoteInvocation(pRemoteObject);
    }

    private static final Context newInitialContextEAP7() throws NamingException {
        Properties env = new Properties();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.wildfly.naming.client.WildFlyInitialContextFactory");
        env.put(Context.PROVIDER_URL, "http-remoting://localhost:8080");
        return new InitialContext(env);
    }

    private static final Context newInitialContextEAP6() throws NamingException {
        Properties env = new Properties();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.jboss.naming.remote.client.InitialContextFactory");
        env.put("jboss.naming.client.ejb.context", true);
        env.put(Context.PROVIDER_URL, "remote://localhost:4447");
        return new InitialContext(env);
    }

    /**
     * Matching ignores case, so "EAP7" also works; any other value, including an empty one, throws
     * NamingException.
     */
    private static final Context newInitialContext(String pServerType) throws NamingException {
        if(pServerType.equalsIgnoreCase("eap6"))
            return newInitialContextEAP6();
        else if(pServerType.equalsIgnoreCase("eap7"))
            return newInitialContextEAP7();
        else
            throw new NamingException("Invalid server type..");
    }

    public static void main(String[] args) throws Exception {
        // args[0] must be present, otherwise an ArrayIndexOutOfBoundsException is thrown; the
        // value is trimmed before matching.
        String pServerType = String.valueOf(args[0]).trim();

        Context ctx = newInitialContext(pServerType);
        // Only the "eap7" context adds the ejb: prefix to the app/module/bean!interface lookup
        // name.
        RemoteObjectTester remoteUrlTester = (RemoteObjectTester)ctx.lookup(
                ((pServerType.equalsIgnoreCase("eap7")) ? "ejb:":"") +
                        "testApp/ejb_pack_1/RemoteObjectTesterBean!remoteobjects.RemoteObjectTester");

        int cnt = 5;
        System.out.println("\n\nTest invocations without delay..");
        for (int i = 1; i <= cnt; i++) {
            try {
                // The UnicastRemoteObject constructor exports each instance, so passing it sends a
                // stub and the bean's sayHello call runs back in this client.
                RemoteObject rObj = new RemoteObjectImpl();
                String ret = remoteUrlTester.testRemoteInvocation(rObj);
                System.out.println(String.format("Result %02d : %s",i,ret));
            } catch (Exception ex) {
                // Each failure is caught so the loop goes on; for example, a failed third attempt
                // prints "Result 03 : " followed by the exception class name.
                System.out.println(String.format("Result %02d : %s",i,ex.getClass().getName()));
            }
        }
        int delay = 10;
        System.out.println("\n\nTest invocations with a delay of 10 ms..");
        for (int i = 1; i <= cnt; i++) {
            try {
                RemoteObject rObj = new RemoteObjectImpl();
                String ret = remoteUrlTester.testDelayedRemoteInvocation(rObj,delay);
                System.out.println(String.format("Result %02d : %s",i,ret));
            } catch (Exception ex) {
                System.out.println(String.format("Result %02d : %s",i,ex.getClass().getName()));
            }
        }
        // The explicit exit is needed because exported remote objects keep RMI threads alive,
        // which would stop the JVM from ending.
        System.exit(0);
    }
}
