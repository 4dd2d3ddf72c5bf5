/*
 * ImageDecoder header callback that runs before pixels are decoded. It scales the output to the
 * requested size when both sides are positive, and switches to the low-RAM memory policy when
 * RGB_565 is preferred.
 */
package decode;

import android.graphics.ImageDecoder;

import options.DecodeOptions;

/** Asks the decoder for the target size, and for less memory when RGB_565 is preferred. */
public final class DecodeSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;
    private final DecodeOptions format;

    public DecodeSizeListener(int width, int height, DecodeOptions format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // A zero or negative side keeps the image's own size.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
        if (format == DecodeOptions.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
    }
}
