/*
 * Maintains a Socket.IO websocket to the chat server. connect stores the login payload, opens the
 * socket with the token in the query string and attaches listeners; once the socket is connected,
 * the payload is emitted on the "message" channel. Incoming "message" strings are parsed for their
 * EVENT field. Login events go to the subclass's acceptLoginEvent, and all other events are fanned
 * out through the PolyvSocketWrapper singleton. disconnect removes every listener and drops the
 * socket, so sends made afterwards are ignored.
 */
package com.easefun.polyv.businesssdk.net.socket;

import com.easefun.polyv.businesssdk.model.net.PolyvSocketLoginBase;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

import java.net.URISyntaxException;

public abstract class PolyvSocketIOManager<T extends PolyvSocketLoginBase> implements IPolyvSocketProtocol<T> {

    private static final String TAG = "PolyvSocketIOManager";

    public static final String SE_MESSAGE = "message";
    public static final String EVENT = "EVENT";
    public static final String EVENT_LOGIN = "LOGIN";

    /**
     * Null before the first connect and after disconnect; sendMessage and onConnect check for this
     * so that they do nothing in those states.
     */
    private Socket socket;
    private T loginJson;
    private static final String CHAT_URL = "https://chat.videocloud.example";
    protected static PolyvSocketIOManager socketIOManager;

    @Override
    public void sendMessage(String event, Object... data) {
        if (socket != null) {
            socket.emit(event, data);
        }
    }

    /**
     * Sends the stored login payload whenever the socket reports that it is connected.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (socket != null) {
                socket.emit(SE_MESSAGE, loginJson);
            }
        }
    };

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            PolyvCommonLog.e(TAG, "onDisconnect:" + args[0]);
            // Socket.IO does not reconnect by itself after a disconnect started by the server, so
            // the local socket is torn down as well; other reasons leave the socket and its
            // listeners in place.
            if ("io server disconnect".equals(args[0])) {
                disconnect();
            }
        }
    };

    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            PolyvCommonLog.e(TAG, "onConnectError:");
        }
    };

    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                // A first argument that is not a String, or data that is not valid JSON, throws;
                // the exception is logged and the message is dropped. optString returns "" when
                // EVENT is missing, so {"msg":"x"} is passed to observers with event "".
                String data = (String) args[0];
                String event = new JSONObject(data).optString(EVENT);
                // For example, {"EVENT":"LOGIN"} goes to acceptLoginEvent and is not passed to
                // observers.
                if (EVENT_LOGIN.equals(event)) {
                    acceptLoginEvent(data, event);
                } else {
                    PolyvSocketWrapper.getInstance().notifyMessage(event, data);
                }
            } catch (Exception e) {
                PolyvCommonLog.e(TAG, e.getMessage());
            }
        }
    };

    public abstract void acceptLoginEvent(String data, String event);

    @Override
    public void connect(String token,T loginJson) {
        this.loginJson = loginJson;
        IO.Options options = new IO.Options();
        // An empty token from the one-argument connect still gives the query "token=".
        options.query = "token=" + token;
        // Only the websocket transport is allowed, so there is no HTTP long-polling fallback.
        options.transports = new String[]{"websocket"};
        try {
            socket = IO.socket(CHAT_URL, options);
        } catch (URISyntaxException e) {
            PolyvCommonLog.e(TAG, e.getMessage());
            // Returning here leaves no listeners attached and starts no connection attempt.
            return;
        }
        // Listeners are attached before socket.connect() so that no early event is missed; a
        // connect timeout is handled by the same error listener.
        socket.on(Socket.EVENT_CONNECT, onConnect);
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        socket.on(SE_MESSAGE, onNewMessage);
        socket.connect();

    }

    @Override
    public void connect(T loginJson) {
        connect("",loginJson);
    }

    @Override
    public void disconnect() {
        if (socket != null) {
            // off() removes every listener first, so no callback fires during or after the
            // disconnect.
            socket.off();
            socket.disconnect();
            socket = null;
        }
    }
}
