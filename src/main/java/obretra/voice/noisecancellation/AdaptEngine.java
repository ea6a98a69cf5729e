/*
 * Implements an LMS adaptive FIR filter whose weights and delay line persist between calls. Each
 * adapt call shifts the new input sample into the delay line, takes the filter output as the dot
 * product of weights and delay line, and forms the error against the desired value. When iterate
 * is true it then updates the weights.
 */
package obretra.voice.noisecancellation;

public class AdaptEngine {
  double[] filter;
  double[] data;
  double mu;
  
  public AdaptEngine (int order, double mu) {
    filter = new double[order];
    data   = new double[order];
    this.mu  = mu;
  }
  
  public AdaptiveResult adapt (double input, double output, boolean iterate) {
    
    shiftIn (data, input);
    
    double actualOutput = dotProduct (filter, data);
    
    // The error is actual minus desired, so subtracting data*e*mu below moves each weight to
    // shrink the error.
    double e = actualOutput - output;
    
    // LMS weight update
    if (iterate==true) {
      for (int m=0; m<filter.length; m++) {
        filter[m] -= data[m]*e*mu;
      }
    }

    return new AdaptiveResult(filter, actualOutput, e);
  }
  
  /**
   * Drops index 0 (the oldest sample) and puts the newest at the end, e.g. [1,2,3] with 4 becomes
   * [2,3,4]; an empty array throws.
   */
  void shiftIn (double[] shiftable, double shiftee) {
    for (int i=0; i<shiftable.length-1; i++) {
      shiftable[i] = shiftable[i+1];
    }
    shiftable[shiftable.length-1] = shiftee;
  }
  
  // Dot product over the length of the shorter array
  double dotProduct (double[] a, double[] b) {
    double product = 0;
    if (a.length <= b.length) {
      for (int i=0; i<a.length; i++) {
        product += a[i]*b[i];
      }
      
      return product;
    } else {
      for (int i=0; i<b.length; i++) {
        product += a[i]*b[i];
      }
      return product;
    }
  }

}
