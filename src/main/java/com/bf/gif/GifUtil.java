/*
 * Writes frames as a looping GIF89a file: a 6x6x6 colour cube as the global palette, each frame
 * shown for 1/frameInSec s, pixels LZW-compressed.
 */
package com.bf.gif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GifUtil {

    public static String generateGIF(int frameInSec, List<Bitmap> bitmaps, String filename) throws IOException {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(filename))) {
            out.write("GIF89a".getBytes());
            writeShort(out, bitmaps.get(0).getWidth());
            writeShort(out, bitmaps.get(0).getHeight());
            out.write(new byte[]{(byte) 0xF7, 0, 0});
            for (int i = 0; i < 256; i++) {
                out.write(i < 216 ? i / 36 * 51 : 0);
                out.write(i < 216 ? i / 6 % 6 * 51 : 0);
                out.write(i < 216 ? i % 6 * 51 : 0);
            }
            out.write(new byte[]{0x21, (byte) 0xFF, 11});
            out.write("NETSCAPE2.0".getBytes());
            out.write(new byte[]{3, 1, 0, 0, 0});
            for (Bitmap bitmap : bitmaps) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
                writeShort(out, 100 / frameInSec);
                out.write(new byte[]{0, 0, 0x2C, 0, 0, 0, 0});
                writeShort(out, w);
                writeShort(out, h);
                out.write(0);
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                byte[] indices = new byte[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    int p = pixels[i];
                    indices[i] = (byte) (((p >> 16 & 0xFF) * 5 + 127) / 255 * 36
                        + ((p >> 8 & 0xFF) * 5 + 127) / 255 * 6 + ((p & 0xFF) * 5 + 127) / 255);
                }
                out.write(8);
                byte[] data = lzw(indices);
                for (int i = 0; i < data.length; i += 255) {
                    int n = Math.min(255, data.length - i);
                    out.write(n);
                    out.write(data, i, n);
                }
                out.write(0);
            }
            out.write(0x3B);
        }
        return filename;
    }

    private static byte[] lzw(byte[] indices) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Map<Integer, Integer> table = new HashMap<>();
        int[] acc = {0, 0};
        int codeSize = 9, next = 258, prefix = indices[0] & 0xFF;
        emit(bytes, acc, 256, codeSize);
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xFF;
            Integer code = table.get(prefix << 8 | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            emit(bytes, acc, prefix, codeSize);
            if (next < 4096) {
                table.put(prefix << 8 | k, next++);
                if (next > 1 << codeSize && codeSize < 12) codeSize++;
            } else {
                emit(bytes, acc, 256, codeSize);
                table.clear();
                next = 258;
                codeSize = 9;
            }
            prefix = k;
        }
        emit(bytes, acc, prefix, codeSize);
        emit(bytes, acc, 257, codeSize);
        if (acc[1] > 0) bytes.write(acc[0]);
        return bytes.toByteArray();
    }

    private static void emit(ByteArrayOutputStream bytes, int[] acc, int code, int size) {
        acc[0] |= code << acc[1];
        acc[1] += size;
        while (acc[1] >= 8) {
            bytes.write(acc[0] & 0xFF);
            acc[0] >>>= 8;
            acc[1] -= 8;
        }
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write(value >> 8 & 0xFF);
    }
}
