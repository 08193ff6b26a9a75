/*
 * Stand-in for the phone's SMS service (JSR-120, javax.wireless.messaging), which no
 * package registry serves: only the members that OrderCanvas calls. MicroEmulator opens no
 * "sms://" connection, so every purchase sent through it is refused.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    String TEXT_MESSAGE = "text";

    Message newMessage(String type);

    void send(Message message) throws IOException;
}
