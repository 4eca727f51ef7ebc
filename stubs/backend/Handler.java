/*
 * Stand-in for the shop's back-end service (not part of this project): the interface every area
 * of the stand-in implements. One handler object answers the transCodes (or paths, hosts) it was
 * registered for in Backend; it reads req.transCode() to tell them apart.
 */
package backend;

public interface Handler {

	/** Answers one request from the in-memory state. Runs while the Backend holds the state's lock. */
	Reply handle(Request req) throws Exception;
}
