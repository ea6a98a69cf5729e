/*
 * Picks the global gain, scalefacScale and preflag for a long-block granule, then passes per-band
 * gains to the parent quantizer's set_scalefacs and checkScalefactor. One pass over the bands
 * finds the worst overshoot beyond the allowed range for four options: scale factor 2 or 4, each
 * with or without pretab. Later checks disable pretab options that some band can't absorb, and the
 * option with the smallest overshoot sets the flags written to codInfo.
 */
package unnamed;

import mango.voice.mp3.GrInfo;
import mango.voice.mp3.LameInternalFlags;
import mango.voice.mp3.VBRQuantize;
import mango.voice.mp3.VBRQuantize.algo_t;

/**
 * long block scalefactor quantization.
 */
public final class LongBlockScalefactorQuantizer implements
        ScalefactorQuantizer
{

    /**
     * Parent quantizer.
     */
    private final VBRQuantize quantizer;

    /**
     * Default constructor.
     *
     * @param parent parent quantizer.
     */
    public LongBlockScalefactorQuantizer(final VBRQuantize parent)
    {
        quantizer = parent;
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
        int gain;

        int loop_gain0, loop_gain2;
        int gain_i[] = new int[39];
        final int huff_lt = algo.minGain;
        int[] maxRange;

        int o = 0;
        int o2 = 0;

        int a1, a2;
        final int end = cod_info.sfbCount;

        if (gfc.mode_gr == 2)
        {
            maxRange = VBRQuantize.max_range_long;
        }
        else
        {
            maxRange = VBRQuantize.max_range_long_lsf_pretab;
        }

        /* without pretab, factor 2 and 4 */
        int maxov0 = 0;
        int maxov1 = 0;
        /* with pretab, factor 2 and 4 */
        int maxov0p = 0;
        int maxov1p = 0;

        int maxd = 0;
        // mGain is how far the offset lies above the band's value, and maxd keeps the largest;
        // each overshoot subtracts the range times 2 or 4, so mGain 10 with range 3 gives 4 and
        // -2. The maxima start at 0, so negative overshoots never count.
        for (int sfb = 0; sfb < end; sfb++)
        {
            assert ix[sfb] >= maxValue[sfb];
            int mGain = sfOffset - ix[sfb];
            if (maxd < mGain)
            {
                maxd = mGain;
            }
            a1 = mGain - VBRQuantize.max_range_long[sfb] * 2;
            a2 = mGain - VBRQuantize.max_range_long[sfb] * 4;

            /* apply pretab */
            int sfbRange = maxRange[sfb] + quantizer.tables.pretab[sfb];

            int a1p = mGain - sfbRange * 2;
            int a2p = mGain - sfbRange * 4;

            if (maxov0 < a1)
            {
                maxov0 = a1;
            }
            if (maxov1 < a2)
            {
                maxov1 = a2;
            }
            if (maxov0p < a1p)
            {
                maxov0p = a1p;
            }
            if (maxov1p < a2p)
            {
                maxov1p = a2p;
            }
        }

        // The factor-2 pretab option survives only if, at the gain it implies (raised to minGain),
        // every band stays above its value plus twice its pretab; otherwise both pretab options
        // are dropped.
        gain = sfOffset - maxov0p;
        if (gain < huff_lt)
        {
            gain = huff_lt;
        }
        loop_gain0 = 1;
        loop_gain2 = 1;

        for (int sfb = 0; sfb < end; sfb++)
            if (gain - maxValue[sfb] - quantizer.tables.pretab[sfb] * 2 <= 0)
            {
                loop_gain0 = 0;
                loop_gain2 = 0;
                break;
            }

        // The factor-4 pretab option is tested likewise with four times the pretab.
        if (loop_gain2 == 1)
        {
            gain = sfOffset - maxov1p;
            if (gain < huff_lt)
            {
                gain = huff_lt;
            }

            for (int sfb = 0; sfb < end; sfb++)
            {
                if (gain - maxValue[sfb] - quantizer.tables.pretab[sfb] * 4 <= 0)
                {
                    loop_gain2 = 0;
                    break;
                }
            }
        }

        // A dropped option copies its plain counterpart, so on a tie the plain option, checked
        // first below, is chosen.
        if (loop_gain0 == 0)
        {
            maxov0p = maxov0;
        }
        if (loop_gain2 == 0)
        {
            maxov1p = maxov1;
        }
        // Unless noise_shaping is 2, the factor-4 options copy the factor-2 ones, which keeps
        // scalefacScale at 0.
        if (gfc.noise_shaping != 2)
        {
            maxov1p = maxov0p;
            maxov1 = maxov0;
        }

        // The smallest overshoot is the target; maxd is capped by it, and global gain is the
        // offset less maxd, floored at minGain.
        int scalefactor_gain0 = Math.min(Math.min(Math.min(maxov0, maxov0p), maxov1), maxov1p);

        if (maxd > scalefactor_gain0)
        {
            maxd = scalefactor_gain0;
        }
        gain = (sfOffset) - maxd;
        if (gain < huff_lt)
        {
            gain = huff_lt;
        }

        // The first option equal to the target wins, in this order: plain 2, pretab 2, plain 4,
        // pretab 4; plain choices also switch maxRange back to the plain long table.
        if ((maxov0 - scalefactor_gain0) == 0)
        {
            cod_info.scalefacScale = 0;
            cod_info.preflag = 0;
            maxRange = VBRQuantize.max_range_long;
        }
        else
        {
            if ((maxov0p - scalefactor_gain0) == 0)
            {
                cod_info.scalefacScale = 0;
                cod_info.preflag = 1;
            }
            else
            {
                if ((maxov1 - scalefactor_gain0) == 0)
                {
                    cod_info.scalefacScale = 1;
                    cod_info.preflag = 0;
                    maxRange = VBRQuantize.max_range_long;
                }
                else
                {
                    if ((maxov1p - scalefactor_gain0) == 0)
                    {
                        cod_info.scalefacScale = 1;
                        cod_info.preflag = 1;
                    }
                    else
                    {
                        assert false;
                    }
                }
            }
        }

        cod_info.globalGain = gain;

        // Stored global gain is clamped to 0..255, e.g. 300 becomes 255, but the local gain stays
        // unclamped.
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

        // All 39 band gains are filled whatever sfbCount is, so ix needs at least 39 entries; they
        // use the unclamped gain.
        for (int sfb = 0; sfb < 39; sfb++)
        {
            gain_i[o++] = (ix[o2++] - gain);
        }

        quantizer.set_scalefacs(cod_info, maxValue, gain_i, maxRange);
        assert (quantizer
                .checkScalefactor(cod_info, maxValue));
    }
}
