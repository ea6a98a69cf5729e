/*
 * Calls onSuccess on the request's listener; HttpPostTask posts it only when that listener is set.
 */
package unnamed;

class SuccessNotifier implements Runnable {
	final HttpPostTask request;

	SuccessNotifier(HttpPostTask request) {
		this.request = request;
	}

	public void run() {
		request.listener.onSuccess();
	}
}
