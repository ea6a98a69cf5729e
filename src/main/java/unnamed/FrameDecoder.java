package unnamed;

import mango.voice.mp3.mpg.MPGLib.mpstr_tag;

/**
 * Defines the frame decoding operations.
 */
public interface FrameDecoder
{

    /**
     * Decodes a frame.
     * @param mp mp struct.
     * @param in in buffer.
     * @param offset offset.
     * @param out out buffer.
     * @param pnt result holder.
     * @return result.
     */
    int decodeFrame(
            mpstr_tag mp, float[] in, int offset,
            float[] out, DecodeResult pnt);

    /**
     * Decodes a frame with an additional length argument.
     * @param mp mp struct.
     * @param in in buffer.
     * @param offset offset.
     * @param length length.
     * @param out out buffer.
     * @param pnt result holder.
     * @return result.
     */
    int decodeFrameAt(
            mpstr_tag mp, float[] in, int offset,
            int length, float[] out, DecodeResult pnt);

}
