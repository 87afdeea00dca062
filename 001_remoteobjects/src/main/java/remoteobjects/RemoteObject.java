/*
 * Remote interface with one RMI call that returns a greeting string.
 */
package remoteobjects;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteObject extends Remote {
    String sayHello() throws RemoteException;
}
