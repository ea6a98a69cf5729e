/*
 * Trains AdaptEngine, with 16 taps and step size 0.0001, on seeded uniform noise passed through a
 * known sparse path of 13 taps. It then checks that the learned weights match the path and that
 * the error has fallen to near zero.
 */
package obretra.voice.noisecancellation;

import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

public class AdaptEngineTest {

	@Test
	public void learnsAKnownPath() {
		double[] path = { 0, 0, 0, 1.0, 0, 0.64, 0, 0, 0.32768, 0, 0, 0, 0.1342176 };
		AdaptEngine engine = new AdaptEngine(16, 0.0001);
		double[] history = new double[path.length];
		Random random = new Random(1);
		AdaptiveResult result = null;
		for (int n = 0; n < 3000; n++) {
			// Shifts the history one place left, so the newest sample always sits at the end.
			System.arraycopy(history, 1, history, 0, history.length - 1);
			history[history.length - 1] = 20 * (random.nextDouble() - 0.5);
			double desired = 0;
			for (int i = 0; i < path.length; i++)
				desired += history[history.length - 1 - i] * path[i];
			result = engine.adapt(history[history.length - 1], desired, true);
		}
		for (int delay = 0; delay < path.length; delay++)
			assertEquals(path[delay], result.filterArray[15 - delay], 0.01);
		assertEquals(0, result.err, 0.01);
	}
}
