package obretra.voice.noisecancellation;

/**
 * Test harness for AdaptEngine. An LMS filter of order S learns the fixed path in
 * artificialOutputSignal. Its input is uniform random noise, and the value it is adapted towards
 * also has independent noise added.
 */
public class AdaptHarness {
   
	public AdaptHarness () {
	}
	
	public static void main (String[] args) {
		
	  // The path has nonzero taps at delays 3, 5, 8, 12 and 17. All of them fall inside the 26
	  // filter taps, so the filter can match every one.
	  new AdaptHarness().simulate (0.0001, 2001, 26, 10, 10, 
	  new double[]{0,0,0,1.0000,0,0.64,0,0,0.32768,0,0,0,0.1342176,0,0,0,0,0.0439803,0});
	}
	
	/**
	 * Signal and noise are uniform in (-scale, scale). The desired value at each step is the noise
	 * plus the signal history weighted by artificialOutputSignal.
	 */
	private void simulate (double mu, int signalLength0, int S, double signalScale, double noiseScale, double[] artificialOutputSignal) {
		for (int i=0; i<artificialOutputSignal.length; i++) {
		  System.out.println ("path[" + i + "] = " + artificialOutputSignal[i]);
	    }
		
		AdaptEngine adaptEngine = new AdaptEngine (S, mu);
		
		// Holds the most recent input samples, newest last. Its length must equal
		// artificialOutputSignal's, or reverseDotProduct ends the program.
		double[] signalPath = new double[artificialOutputSignal.length];
		for (int n=0; n<signalLength0; n++) {
		  boolean adapt = true;
		  double signal = signalScale*(2*(Math.random()-0.5));
		  double noise  = (2*(Math.random()-0.5))*noiseScale;
		  // Last samples: stop adapting and silence signal and noise
		  if (n > signalLength0-S*5) {
		    adapt = false;
		    signal = noise = 0;
		  }
		  // Single impulse of twice the signal scale
		  if (n==signalLength0-S*3) {
		    // This check comes after the silencing so that it overrides it. n = 2001 - 78 = 1923
		    // lies inside the silent stretch, so the frozen filter sees one lone impulse.
		    signal = signalScale*2;
		  }
		  
		  // Pushed before the path output is computed, so the current sample counts as delay 0.
		  pushSample(signalPath, signal);
		  
		  AdaptiveResult result = adaptEngine.adapt(signal, noise + reverseDotProduct(signalPath, artificialOutputSignal), adapt);
		  double[] filterCoeffs = result.filterArray;
		  if (n%400==0) {
            for (int k=0; k<filterCoeffs.length; k++) {
              System.out.println ("n = " + n + ", filter[" + k + "] = " + filterCoeffs[k]);
	        }
          }
	    }
	}
	
	/**
	 * Shifts every element one place toward index 0, dropping the oldest, and stores the new
	 * sample last. An empty array throws on the final store.
	 */
	private void pushSample (double[] pushable, double pushee) {
		for (int i=0; i<pushable.length-1; i++) {
		  pushable[i] = pushable[i+1];
		}
		pushable[pushable.length-1] = pushee;
	}
	
	// Dot product of a with b taken in reverse order; exits the program on length mismatch
	private double reverseDotProduct (double[] a, double[] b) {
		if (a.length != b.length) {
		  System.out.println ("reverseDotProduct");
		  System.out.println ("Vectors must be same length.");
		  System.out.println ("Terminating program");
		  System.exit (0);
	    }
	    double product = 0;
	    for (int i=0; i<a.length; i++) {
	      // b is read backwards so b[0] weights the newest sample. With length 19, a[18] meets
	      // b[0] and a[15] meets b[3].
	      product += a[i]*b[a.length-i-1];
	    }
	    return product;
	}
}
