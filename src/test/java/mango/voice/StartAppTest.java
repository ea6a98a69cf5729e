/*
 * Launches the app through AppHost, prints the main screen's status, timer and available-time
 * texts, and renders the whole decor view into a PNG. The bitmap is sized from the view's width
 * and height, so the screen must already be laid out when it is drawn. Native graphics mode lets
 * the canvas really draw.
 */
package mango.voice;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import mango.voice.activities.RecorderActivity;

import obretra.voice.recorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app under Robolectric, prints the main screen's texts and draws the
 * screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

	@Test
	public void showsMainScreen() throws Exception {
		RecorderActivity main = new AppHost().launch();
		String status = ((TextView) main.findViewById(R.id.header_text)).getText().toString();
		String time = ((TextView) main.findViewById(R.id.time)).getText().toString();
		String available = ((TextView) main.findViewById(R.id.available_time)).getText().toString();
		System.out.println("Status: " + status + "\nTimer: " + time + "\nAvailable: " + available);

		View screen = main.getWindow().getDecorView();
		// A view that had not been laid out would give a zero width or height here, and
		// createBitmap refuses that.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals("00:00", time);
		// AppHost registers 1000000 KB, which is 250000 of Robolectric's 4096-byte blocks, or
		// 1024000000 bytes; at 16000 bytes a second for 8 kHz 16-bit audio that is 64000 s, which
		// is 17 h 46 min.
		assertEquals("17 hrs 46 min (8 KHz)", available);
	}
}
