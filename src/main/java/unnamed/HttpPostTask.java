/*
 * Sends a string as the body of an HTTP POST on whichever thread runs it, and reports the outcome
 * to an optional listener. It waits for r() to return 1, writes the body, and treats only status
 * 200 as success; SuccessNotifier or FailureNotifier then goes through runOnUiThread on a()'s
 * result.
 */
package unnamed;

import com.mobclix.android.sdk.Mobclix;
import com.mobclix.android.sdk.MobclixFeedback;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPostTask implements Runnable {
	String url;
	String postData;
	Mobclix mobclix;
	MobclixFeedback.Listener listener = null;

	public HttpPostTask(String url, String postData, MobclixFeedback.Listener listener) {
		this.url = url;
		this.postData = postData;
		mobclix = Mobclix.getInstance();
		this.listener = listener;
	}

	public void run() {
		// Spins with no pause until r() returns 1; nothing is sent before then.
		while (mobclix.r() != 1) {
		}
		DataOutputStream printout = null;
		try {
			URL feedbackURL = new URL(this.url);
			HttpURLConnection url_connect = (HttpURLConnection) feedbackURL
					.openConnection();
			url_connect.setRequestMethod("POST");
			url_connect.setDoInput(true);
			url_connect.setDoOutput(true);
			printout = new DataOutputStream(url_connect.getOutputStream());
			printout.writeBytes(postData);
			// Any other status, even another 2xx such as 201, counts as failure.
			if(url_connect.getResponseCode() == HttpURLConnection.HTTP_OK) {
				notifySuccess();
			} else {
				notifyFailure();
			}
			url_connect.disconnect();
		} catch (Exception e) {
			// A bad URL, a failed connect or a failed write all end here as failure.
			notifyFailure();
		} finally {
			if (printout != null) {
				try {
					printout.flush();
					printout.close();
				} catch (Exception ex) {
					return;
				}
			}
		}
	}

	public void notifySuccess() {
		if (this.listener != null) {
			mobclix.a().runOnUiThread(new SuccessNotifier(this));
		}
	}

	public void notifyFailure() {
		if (this.listener != null) {
			mobclix.a().runOnUiThread(new FailureNotifier(this));
		}
	}

}
