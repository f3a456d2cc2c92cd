/*
 * Runs a socket server's accept loop, handing each accepted socket and its input stream to a
 * ConnectionHandler run by the server's async runner, so accepting never waits on one client.
 */
package com.easefun.polyvsdk.server.socket;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

class ConnectionAcceptor implements Runnable {
    final SocketServer server;

    ConnectionAcceptor(SocketServer server) {
        this.server = server;
    }

    // Accepts connections until the server socket is closed; accept errors are ignored
    public void run() {
        do {
        	Socket finalAccept = null;
            try {
                Socket accept = server.serverSocket.accept();
                server.registerConnection(accept);
                final Socket finalAccept2 = finalAccept = accept;
                // With this timeout, a read on the socket cannot block for longer than 5000 ms.
                finalAccept.setSoTimeout(5000);
                final InputStream inputStream = finalAccept.getInputStream();
                server.asyncRunner.exec(new ConnectionHandler(ConnectionAcceptor.this, finalAccept2, inputStream));
            } catch (IOException e) {
            }
        } while (!server.serverSocket.isClosed());
    }
}
