// Stand-in for the app's backend server: QR and bar code images (drawn with zxing's core) kept among the files it serves.
package com.ixvovel.stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Codes {
    private Codes() {
    }

    /** Draws text as a QR code (or a Code 128 bar code), serves it as name.png and returns that file name. */
    static String image(StubServer s, String name, String text, boolean bar) {
        try {
            BitMatrix m = bar ? new Code128Writer().encode(text, BarcodeFormat.CODE_128, 300, 80)
                    : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            s.files.put(name + ".png", png(m));
            return name + ".png";
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The matrix as an 8-bit greyscale PNG, black where set. */
    static byte[] png(BitMatrix m) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < m.getHeight(); y++) {
                z.write(0);
                for (int x = 0; x < m.getWidth(); x++) z.write(m.get(x, y) ? 0 : 255);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(m.getWidth()).putInt(m.getHeight()).put((byte) 8).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(12 + data.length).putInt(data.length).put(t).put(data).putInt((int) crc.getValue()).array());
    }
}
