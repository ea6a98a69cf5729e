package obretra.voice.noisecancellation;

/**
 * One step of AdaptEngine: the filter coefficients after the step, the filter's output and its
 * error against the desired value.
 */
public class AdaptiveResult {
	public double[] filterArray;
	public double output;
	public double err;

	public AdaptiveResult(double[] filterArray, double output, double err) {
		this.filterArray = filterArray;
		this.output = output;
		this.err = err;
	}
}
