/*
 * Calls onFailure on the request's listener; HttpPostTask posts it only when that listener is set.
 */
package unnamed;

class FailureNotifier implements Runnable {
	final HttpPostTask request;

	FailureNotifier(HttpPostTask request) {
		this.request = request;
	}

	public void run() {
		request.listener.onFailure();
	}
}
