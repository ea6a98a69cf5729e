/*
 * Wraps the interface's decode object like the plain adapter, but calls its silent decoding
 * methods and always returns 0, ignoring any result they give.
 */
package unnamed;

import mango.voice.mp3.mpg.Interface;
import mango.voice.mp3.mpg.MPGLib.mpstr_tag;

/**
 * Frame decoder that delegates to the interface's decoder and always returns 0.
 */
public class SilentDecoderAdapter implements FrameDecoder
{
    /**
     * decoder interface.
     */
    final Interface mpgInterface;

    /**
     * Default constructor.
     *
     * @param mpgInterface interface.
     */
    public SilentDecoderAdapter(final Interface mpgInterface)
    {
        this.mpgInterface = mpgInterface;
    }

    @Override
    public int decodeFrame(mpstr_tag mp, float[] in,
                                         int offset, float[] out,
                                         DecodeResult pnt)
    {
        mpgInterface.decode.decodeFrameSilently(mp, in, offset, out, pnt);
        // Returning 0 regardless means callers can't use this value to learn what the decode call
        // did.
        return 0;

    }

    @Override
    public int decodeFrameAt(mpstr_tag mp, float[] in,
                                           int offset, int length,
                                           float[] out, DecodeResult pnt)
    {
        mpgInterface.decode.decodeFrameAtSilently(mp, in, offset, length, out, pnt);
        return 0;
    }

}
