/*
 * Passes both frame-decoding calls straight through to the decode object of the wrapped interface
 * and returns that object's result unchanged, unlike the silent adapter, which discards it.
 */
package unnamed;

import mango.voice.mp3.mpg.Interface;
import mango.voice.mp3.mpg.MPGLib.mpstr_tag;

/**
 * Frame decoder that delegates to the interface's decoder and returns its result.
 */
public class DecoderAdapter implements FrameDecoder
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
    public DecoderAdapter(final Interface mpgInterface)
    {
        this.mpgInterface = mpgInterface;
    }

    @Override
    public int decodeFrame(mpstr_tag mp, float[] in,
                                     int offset, float[] out,
                                     DecodeResult pnt)
    {
        // The decode field is read on every call, so whatever object the interface holds at call
        // time does the work.
        return mpgInterface.decode.
                decodeFrame(mp, in, offset, out, pnt);

    }

    @Override
    public int decodeFrameAt(mpstr_tag mp, float[] in,
                                       int offset, int length,
                                       float[] out, DecodeResult pnt)
    {
        return mpgInterface.decode.
                decodeFrameAt(mp, in, offset, length, out, pnt);
    }

}
