// Backend stand-in for the app's servers (not a rebuild of them): starts it and the IM stand-in, and prints their ports.
package standin;

import java.net.InetAddress;

public class Main {
    /** Arguments (all optional): backend port, IM port, seed path; 0 picks a free port. */
    public static void main(String[] args) throws Exception {
        int bePort = args.length > 0 ? Integer.parseInt(args[0]) : 0, imPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        ImServer im = new ImServer(imPort);
        im.start();
        BackendServer be = new BackendServer(bePort, InetAddress.getLoopbackAddress().getHostAddress(), im.getPort(),
                args.length > 2 ? args[2] : "stubs/seed.json");
        be.start();
        System.out.println("backend port " + be.getPort());
        System.out.println("im port " + im.getPort());
    }
}
