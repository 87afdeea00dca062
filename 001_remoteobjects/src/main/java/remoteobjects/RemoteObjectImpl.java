/*
 * RMI-exported object that returns a fixed greeting and, when serialized, is sent as its stub so
 * that receivers call back into this JVM.
 */
package remoteobjects;

import java.io.ObjectStreamException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteObjectImpl extends UnicastRemoteObject implements RemoteObject {

    public RemoteObjectImpl() throws RemoteException {
    }

    @Override
    public String sayHello() throws RemoteException {
        return "Hello, is anybody there ?";
    }

    /**
     * Serialization hook: if this object is not exported, toStub throws and the object itself is
     * written instead.
     */
    private Object writeReplace() throws ObjectStreamException {
        try {
            return toStub(this);
        } catch (NoSuchObjectException e) {
            return this;
        }
    }
}
