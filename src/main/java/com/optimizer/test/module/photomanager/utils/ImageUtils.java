package com.optimizer.test.module.photomanager.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quameza.app.bean.spaceclean.IFile;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Perceptual hashes of photos: a row and a column difference hash and an average hash, each 64
 * bits taken from a small grey copy of the image. Two photos are similar when every hash differs
 * in at most HAMMING_THRESHOLD bits.
 */
public class ImageUtils {
    public static final int HAMMING_THRESHOLD = 10;
    /** Longest side of the decoded bitmap. */
    public static final int DECODE_SIZE = 256;

    /** Sets the file's three hashes; they stay -1 when the image can't be decoded. */
    public static void calculateHashes(IFile file) {
        Bitmap bitmap = decodeBitmap(file.getPath());
        if (bitmap == null) {
            return;
        }
        int[] rows = grey(bitmap, 9, 8);
        int[] cols = grey(bitmap, 8, 9);
        int[] cells = grey(bitmap, 8, 8);
        long rowHash = 0, colHash = 0, avgHash = 0;
        long sum = 0;
        for (int v : cells) {
            sum += v;
        }
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                rowHash = rowHash << 1 | (rows[y * 9 + x] > rows[y * 9 + x + 1] ? 1 : 0);
                colHash = colHash << 1 | (cols[y * 8 + x] > cols[(y + 1) * 8 + x] ? 1 : 0);
                avgHash = avgHash << 1 | (cells[y * 8 + x] * 64L > sum ? 1 : 0);
            }
        }
        file.setHash1(rowHash);
        file.setHash2(colHash);
        file.setHash3(avgHash);
    }

    public static boolean isSimilar(IFile a, IFile b) {
        if (a == null || b == null || a.isHashMissing() || b.isHashMissing()) {
            return false;
        }
        return Long.bitCount(a.getHash1() ^ b.getHash1()) <= HAMMING_THRESHOLD
                && Long.bitCount(a.getHash2() ^ b.getHash2()) <= HAMMING_THRESHOLD
                && Long.bitCount(a.getHash3() ^ b.getHash3()) <= HAMMING_THRESHOLD;
    }

    /** The image scaled down by a power of two so its longest side is near DECODE_SIZE; null if it isn't one. */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= DECODE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    public static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Mean luma of the pixels, 0 (black) to 255 (white). */
    public static long getAverageGray(int[] pixels, int height, int width) {
        long sum = 0;
        int count = Math.min(pixels.length, height * width);
        for (int i = 0; i < count; i++) {
            sum += luma(pixels[i]);
        }
        return count == 0 ? 0 : sum / count;
    }

    public static int luma(int color) {
        return (((color >> 16) & 0xff) * 299 + ((color >> 8) & 0xff) * 587 + (color & 0xff) * 114) / 1000;
    }

    public static int[] grey(Bitmap bitmap, int width, int height) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = luma(pixels[i]);
        }
        return pixels;
    }
}
