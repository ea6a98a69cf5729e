/*
 * Short-block counterpart of the long-block quantizer with no pretab or preflag handling: for each
 * band it measures the overshoot of the gain beyond the band's short range times 2 or 4, plus a
 * fixed 14*4, picks global gain and scalefacScale from the smallest, and hands per-band gains to
 * the parent for subblock gains and scalefactors.
 */
package unnamed;

import mango.voice.mp3.GrInfo;
import mango.voice.mp3.LameInternalFlags;
import mango.voice.mp3.VBRQuantize;
import mango.voice.mp3.VBRQuantize.algo_t;

/**
 * Scalefactor quantizer for short blocks.
 */
public final class ShortBlockScalefactorQuantizer implements
        ScalefactorQuantizer
{

    /**
     * quantizer.
     */
    private final VBRQuantize quantizer;

    /**
     * Default Constructor.
     *
     * @param quantizer quantizer.
     */
    public ShortBlockScalefactorQuantizer(final VBRQuantize quantizer)
    {
        this.quantizer = quantizer;
    }

    @Override
    public final void quantizeScalefactors(
            final algo_t algo,
            final int[] ix,
            final int[] maxValue,
            final int sfOffset)
    {
        final GrInfo cod_info = algo.codInfo;
        final LameInternalFlags gfc = algo.flags;
        int loop_gain0;
        int gain, gain_i[] = new int[39];
        final int huff_lt = algo.minGain;

        int a1;
        int maxov02 = 0;
        int maxov4 = 0;
        int maxd = 0;
        final int end = cod_info.sfbCount;

        for (int sfb = 0; sfb < end; sfb++)
        {
            assert ix[sfb] >= maxValue[sfb];
            final int mgain = sfOffset - ix[sfb];

            if (maxd < mgain)
            {
                maxd = mgain;
            }

            a1 = mgain - (VBRQuantize.max_range_short[sfb] * 2 + 14 * 4);
            int a2 = mgain - (VBRQuantize.max_range_short[sfb] * 4 + 14 * 4);

            if (maxov02 < a1)
            {
                maxov02 = a1;
            }
            if (maxov4 < a2)
            {
                maxov4 = a2;
            }
        }
        // Only when noise_shaping is 2 may factor 4 compete; otherwise the factor-2 overshoot
        // alone sets the target.
        if (gfc.noise_shaping == 2)
        {
            loop_gain0 = Math.min(maxov02, maxov4);
        }
        else
        {
            loop_gain0 = maxov02;
        }

        // maxd is capped at the target before subtracting, e.g. offset 100, maxd 30 and target 20
        // give gain 80.
        gain = (sfOffset) - (maxd > loop_gain0 ? loop_gain0 : maxd);

        int scalefactor_gain0 = loop_gain0;

        int minOV4 = maxov4 - scalefactor_gain0;
        // If neither overshoot equals the target, scalefacScale keeps whatever value codInfo
        // already held.
        if ((maxov02 - scalefactor_gain0) == 0)
        {
            cod_info.scalefacScale = 0;
        }
        else
        {
            if (minOV4 == 0)
            {
                cod_info.scalefacScale = 1;
            }
        }

        if (gain < huff_lt)
        {
            gain = huff_lt;
        }

        cod_info.globalGain = (gain);

        if (cod_info.globalGain < 0)
        {
            cod_info.globalGain = 0;
        }
        else
        {
            if (cod_info.globalGain > 255)
            {
                cod_info.globalGain = 255;
            }
        }

        // Band gains use the gain after the minGain floor but before the 0..255 clamp;
        // set_subblock_gain runs first on the same gain_i array that set_scalefacs then reads.
        for (int sfb = 0; sfb < 39; sfb++)
        {
            gain_i[sfb] = (ix[sfb] - gain);
        }

        quantizer.set_subblock_gain(cod_info, algo.subblockMinGain, gain_i);

        quantizer.set_scalefacs(cod_info, maxValue, gain_i, VBRQuantize.max_range_short);
        assert (quantizer
                .checkScalefactor(cod_info, maxValue));
    }

}
