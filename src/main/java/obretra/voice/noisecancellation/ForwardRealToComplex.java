/*
 * Evaluates a normalized DFT-style sum of a real input at E = input.length frequencies spaced
 * linearly from fMin upward, in cycles per sample. Each bin stores real and imaginary sums divided
 * by E, their magnitude, and a phase in degrees. Output arrays must hold at least E entries.
 */
package obretra.voice.noisecancellation;

// Discrete Fourier transform of a real input over a linear frequency range from fMin to fMax.
// Fills the given real, imaginary, phase (degrees) and magnitude arrays.

public class ForwardRealToComplex {

  public static void transform (double[] input, double[] real,
                                                double[] imag, double[] phase,
                                                double[] mag, int delay, double fMin, double fMax) {
    double intermRealForSum;
    double intermImgForSum;
    double intermPhaseForSum;
    double intermPhase;
    int E = input.length;
    double[] frequency = new double[E];
    // For example, fMin 0, fMax 0.5 and E 4 give a step of 0.125 and frequencies 0, 0.125, 0.25,
    // 0.375, so fMax itself is never reached.
    double freqCoefficient = (fMax-fMin)/input.length;
    for (int i=0; i<E; i++) {
      frequency[i] = fMin + i*freqCoefficient;
    }
    for (int n=0; n<E; n++) {
      intermRealForSum = 0;
      intermImgForSum = 0;
      for (int t=0; t<E; t++) {
        // The delay shifts the time origin, so sample t is treated as time t-delay.
        intermRealForSum += input[t]*(Math.cos(2*(Math.PI)*frequency[n]*(t-delay)));
        intermImgForSum  += input[t]*(Math.sin(2*(Math.PI)*frequency[n]*(t-delay)));
      }
      real[n] = intermRealForSum/E;
      imag[n] = intermImgForSum/E; 
      mag[n] = Math.sqrt((intermRealForSum*intermRealForSum)+(intermImgForSum*intermImgForSum))/E;
      
// Quadrant correction for the phase angle:
      if ((intermImgForSum==0) && (intermRealForSum==0)) {
        intermPhase = 0;
      } else {
        // atan only spans -90 to 90 degrees; a zero real sum gives an infinite ratio and thus ±90.
        intermPhase = Math.atan(intermImgForSum/intermRealForSum)*180/Math.PI;
      }
      // For example, real -1 and imaginary 1 give atan -45, and adding 180 yields 135.
      if ((intermRealForSum<0) && (intermImgForSum==0)) {
        intermPhaseForSum = 180;
      } else if ((intermRealForSum<0) && (intermImgForSum==-0)) {
        intermPhaseForSum = -180;
      } else if ((intermRealForSum<0) && (intermImgForSum>0)) {
        intermPhaseForSum = intermPhase+180;
      } else if ((intermRealForSum<0) && (intermImgForSum<0)) {
        intermPhaseForSum = intermPhase+(-180);
      } else {
        intermPhaseForSum = intermPhase;
      }
      phase[n] = intermPhaseForSum;
    }
  }

}
