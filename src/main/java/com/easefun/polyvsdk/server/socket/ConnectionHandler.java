/*
 * Serves one accepted client socket. It builds a server Session from the factory's temp-file
 * manager, the socket's output and input streams and the client address, then calls execute on it
 * repeatedly. Whatever ends that loop, the finally block closes both streams and the socket and
 * removes the socket from the server's connection registry.
 */
package com.easefun.polyvsdk.server.socket;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

class ConnectionHandler implements Runnable {

    final Socket socket;
    final InputStream input;
    final ConnectionAcceptor loop;

    ConnectionHandler(ConnectionAcceptor loop, Socket finalAccept, InputStream inputStream) {
        this.loop = loop;
        this.socket = finalAccept;
        this.input = inputStream;
    }

    public void run() {
        OutputStream outputStream = null;
        try {
            outputStream = socket.getOutputStream();
            SocketServer.TempFileManager tempFileManager = loop.server.tempFileManagerFactory.create();
            SocketServer.Session session = loop.server.new Session(tempFileManager, input, outputStream, socket.getInetAddress());
            // execute runs again and again on the same session and streams; the loop exits only
            // when the socket reports closed or an exception escapes.
            while (!socket.isClosed()) {
                session.execute();
            }
        } catch (Exception e) {
            // A SocketException carrying the shutdown message is expected;
            // for anything else print the stacktrace
            if (!(e instanceof SocketException && "NanoHttpd Shutdown".equals(e.getMessage()))) {
                e.printStackTrace();
            }
        } finally {
            SocketServer.safeClose(outputStream);
            SocketServer.safeClose(input);
            SocketServer.safeCloseSocket(socket);
            loop.server.unregisterConnection(socket);
        }
    }
}
