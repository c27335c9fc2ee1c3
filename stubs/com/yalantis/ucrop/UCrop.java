// Stand-in for the uCrop library (com.yalantis.ucrop.UCrop): crops an image to an aspect ratio. There is
// no crop screen here: start() crops the source image centred to the chosen ratio (withAspectRatio, or
// the preselected entry of setAspectRatioOptions; the image's own ratio when neither is set), turned
// upright by its EXIF orientation and scaled down to withMaxResultSize, writes it to the destination
// Uri, and hands the result to the fragment's onActivityResult under the request code, with the
// extras a crop result carries (output Uri, aspect ratio, size, offset; an error on failure).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class UCrop {

    private static final int RESULT_ERROR = 96;
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    private static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    private static final String EXTRA_OUTPUT_OFFSET_X = EXTRA_PREFIX + ".OffsetX";
    private static final String EXTRA_OUTPUT_OFFSET_Y = EXTRA_PREFIX + ".OffsetY";
    private static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";

    /** Crop settings. The toolbar, colour, grid, frame and dimmed-layer settings are for a crop screen. */
    public static class Options {
        private float aspectRatio;
        private int maxWidth;
        private int maxHeight;
        private String toolbarTitle;
        private boolean circleDimmedLayer;
        private boolean showCropGrid = true;
        private boolean showCropFrame = true;
        private int toolbarWidgetColor;
        private int toolbarColor;
        private int statusBarColor;

        public void withAspectRatio(float x, float y) {
            aspectRatio = x / y;
        }

        /** Offers the given ratios with the one at {@code selectedByDefault} chosen. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatios) {
            AspectRatio chosen = aspectRatios[selectedByDefault];
            aspectRatio = chosen.getAspectRatioX() / chosen.getAspectRatioY();
        }

        public void withMaxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
        }

        public void setToolbarTitle(String title) {
            toolbarTitle = title;
        }

        public void setCircleDimmedLayer(boolean circle) {
            circleDimmedLayer = circle;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }
    }

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    /** Would draw the picture on a crop screen; the crop itself decodes the file directly. */
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** {@code dataSource} lists the picked images for a multi-image crop; only single crops happen here. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Crops now and delivers the result to {@code fragment.onActivityResult} on the main thread. */
    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode;
        try {
            crop(context.getContentResolver(), result);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, code, result);
            }
        });
    }

    private void crop(ContentResolver resolver, Intent result) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Cannot read image " + source);
        }
        int rotation = rotationOf(resolver);
        boolean turned = rotation == 90 || rotation == 270;
        // Sizes of the upright image, of the crop in it, and of the result.
        int width = turned ? bounds.outHeight : bounds.outWidth;
        int height = turned ? bounds.outWidth : bounds.outHeight;
        float ratio = options.aspectRatio > 0 ? options.aspectRatio : width / (float) height;
        int cropW = width;
        int cropH = Math.round(width / ratio);
        if (cropH > height) {
            cropH = height;
            cropW = Math.round(height * ratio);
        }
        float scale = 1f;
        if (options.maxWidth > 0 && options.maxHeight > 0) {
            scale = Math.min(1f, Math.min(options.maxWidth / (float) cropW, options.maxHeight / (float) cropH));
        }
        int outW = Math.max(1, Math.round(cropW * scale));
        int outH = Math.max(1, Math.round(cropH * scale));

        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (cropW / (decode.inSampleSize * 2) >= outW && cropH / (decode.inSampleSize * 2) >= outH) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + source);
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int cw = Math.min(bw, Math.max(1, Math.round(cropW * bw / (float) width)));
        int ch = Math.min(bh, Math.max(1, Math.round(cropH * bh / (float) height)));
        int x = (bw - cw) / 2;
        int y = (bh - ch) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cw, ch);
        if (cw != outW || ch != outH) {
            cropped = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        }

        String name = String.valueOf(destination.getLastPathSegment()).toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format = name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath()) : resolver.openOutputStream(destination)) {
            if (out == null || !cropped.compress(format, 90, out)) {
                throw new IOException("Cannot write " + destination);
            }
        }
        result.putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, outW / (float) outH)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, outW)
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, outH)
                .putExtra(EXTRA_OUTPUT_OFFSET_X, Math.round(x * width / (float) bw))
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, Math.round(y * height / (float) bh));
    }

    /** Degrees the image must turn clockwise to stand upright, from its EXIF orientation (0 without one). */
    private int rotationOf(ContentResolver resolver) {
        try (InputStream in = resolver.openInputStream(source)) {
            return in == null ? 0 : new ExifInterface(in).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
