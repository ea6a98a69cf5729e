package unnamed;

import mango.voice.mp3.VBRQuantize.algo_t;

/**
 * A scalefactor quantizer.
 */
public interface ScalefactorQuantizer
{

    /**
     * Quantize and set scalefactors.
     *
     * @param algo algorithm state
     * @param ix per-band values
     * @param maxValue per-band limits
     * @param gain scalefactor offset
     */
    void quantizeScalefactors(algo_t algo, int[] ix,
                              int[] maxValue, int gain);

}
