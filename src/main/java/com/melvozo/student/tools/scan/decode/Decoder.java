/*
 * Wraps ZXing's MultiFormatReader in one static call that turns a luminance source and a mode into
 * text or null. Both the album decoder and the live scan go through it.
 */
package com.melvozo.student.tools.scan.decode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/** Decodes one image with ZXing: QR codes in mode 10004, the product/1D codes in mode 10005. */
final class Decoder {
    static final int MODE_QR = 10004;
    static final int MODE_BARCODE = 10005;

    private Decoder() {
    }

    /** The decoded text, or null when the image holds no code of the mode's kind. */
    static String decode(LuminanceSource source, int mode) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Any mode other than 10005 is treated as QR, so an unknown mode still searches for QR
        // codes only.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, mode == MODE_BARCODE
                ? EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                        BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39)
                : EnumSet.of(BarcodeFormat.QR_CODE));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            // HybridBinarizer turns the grey image into black and white. TRY_HARDER trades speed
            // for more attempts on each image.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
