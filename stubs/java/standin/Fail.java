/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project (see StandInServer). A failure answered as code 0 with a message the app shows.
 */
package standin;

/** A failure answered as code 0 with this message (shown by the app). */
final class Fail extends RuntimeException {
    Fail(String msg) {
        super(msg, null, false, false);
    }
}
