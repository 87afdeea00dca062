/*
 * Prints a greeting, then builds and prints an RMI lease for a new VM identifier with a 1000 ms
 * duration.
 */
package org.jboss.thofman;

import java.rmi.dgc.Lease;
import java.rmi.dgc.VMID;

/**
 * Hello world!
 *
 */
public class App {
    public static void main( String[] args ) {
        System.out.println( "Hello World!" );
        Lease l = new Lease(new VMID(), 1000);
        System.out.println(l.toString());
    }
}
