/*
 * Stand-in for the phone's SMS service (JSR-120, javax.wireless.messaging), which no
 * package registry serves: only the members that OrderCanvas calls.
 */
package javax.wireless.messaging;

public interface Message {
}
