/*
 * Checks how RemoteObjectImpl serializes. While it is exported, the object read back must not be a
 * RemoteObjectImpl but must still answer sayHello as a RemoteObject. After it is unexported, the
 * object itself must come back.
 */
package remoteobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

public class RemoteObjectImplTest {

    @Test
    public void travelsAsItsStubWhileExportedAndAsItselfOnceUnexported() throws Exception {
        RemoteObjectImpl obj = new RemoteObjectImpl();
        Object received = serializeAndRead(obj);
        assertFalse(received instanceof RemoteObjectImpl);
        assertEquals("Hello, is anybody there ?", ((RemoteObject) received).sayHello());

        // Passing true unexports the object even if calls are in progress; after that the round
        // trip must yield a RemoteObjectImpl.
        UnicastRemoteObject.unexportObject(obj, true);
        assertTrue(serializeAndRead(obj) instanceof RemoteObjectImpl);
    }

    private static Object serializeAndRead(Object pObject) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources flushes its buffered data into bytes before
        // they are read back on the next line.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(pObject);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
