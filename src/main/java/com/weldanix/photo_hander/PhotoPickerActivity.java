/*
 * A screen-less step between the caller and the system image picker. onCreate starts a GET_CONTENT
 * picker, with the camera offered when asked; onActivityResult gathers the picked URIs, or a
 * camera thumbnail, and a background thread copies each into the cache, compressing if asked. The
 * thread hands the paths or the failure back to the main thread, where onSuccess or onError sets
 * the result and finishes. The SINGLE, CAMERA and COMPRESS extras are read from the starting
 * intent at each step.
 */
package com.weldanix.photo_hander;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picker, then copies each picked image into the cache (as a JPEG at most
 * MAX_SIDE pixels a side when compressing) off the main thread, and answers with their paths.
 */
public class PhotoPickerActivity extends Activity {

    /**
     * Extra keys shared with PhotoHander, which fills them.
     */
    static final String SINGLE = "single", CAMERA = "camera", COMPRESS = "compress";
    /**
     * PICK is the request code for the system picker; MAX_SIDE bounds the longer side of a
     * compressed image.
     */
    private static final int PICK = 1, MAX_SIDE = 1280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the picker is already open and its result still comes to the new
        // instance, so starting it again would open a second one.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Several may be picked unless single was asked for; the picker may still return just one.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(SINGLE, false));
        if (getIntent().getBooleanExtra(CAMERA, false)) {
            // The capture intent has no output file, so the camera answers with a small bitmap in
            // the data extra, read below.
            pick = Intent.createChooser(pick, "选择图片")
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A cancel, or no data at all, ends with RESULT_CANCELED and no paths.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Several picks come as ClipData, a single one as getData.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // With single, only the first picked image is kept.
        if (getIntent().getBooleanExtra(SINGLE, false) && uris.size() > 1) {
            uris.subList(1, uris.size()).clear();
        }
        // The camera's bitmap is only looked for when no URI came back.
        final Bitmap photo = uris.isEmpty() && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        // Reading and writing happen off the main thread; only the results are posted back with
        // runOnUiThread. If nothing was picked the list is empty and is still returned as success.
        new Thread() {
            @Override
            public void run() {
                try {
                    final ArrayList<String> paths = new ArrayList<>();
                    for (int i = 0; i < uris.size(); i++) {
                        paths.add(copy(uris.get(i), i));
                    }
                    if (photo != null) {
                        paths.add(save(photo, 0));
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            onSuccess(paths);
                        }
                    });
                } catch (final IOException e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            onError(e);
                        }
                    });
                }
            }
        }.start();
    }

    private File newFile(int index, String suffix) {
        // All copies go to one folder in the cache dir, made on first use.
        File dir = new File(getCacheDir(), "photo_hander");
        dir.mkdirs();
        // The index tells apart files made in the same millisecond of one batch; the camera photo
        // uses index 0 only when there are no URIs, so it never clashes.
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + suffix);
    }

    private String copy(Uri uri, int index) throws IOException {
        // With compress, the image is decoded and saved as JPEG; otherwise its bytes are copied
        // unchanged.
        if (getIntent().getBooleanExtra(COMPRESS, false)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only reads the size, without loading pixels.
            options.inJustDecodeBounds = true;
            decode(uri, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits MAX_SIDE: 4000 × 3000 goes 4000,
            // 2000, then 1000 at size 4, so it decodes to about 1000 × 750. An unreadable image
            // reports a size of -1, keeping size 1, and the null bitmap below is then reported.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(uri, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return save(bitmap, index);
        }
        // Without compress the copy has no extension, as the name ends with an empty suffix.
        File file = newFile(index, "");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Opens a new stream per call, since a decode consumes its stream; copy calls this twice.
     */
    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private String save(Bitmap bitmap, int index) throws IOException {
        File file = newFile(index, ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 80, both for compressed picks and for the camera bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }

    private void onSuccess(ArrayList<String> fileList) {
        // Paths go under PhotoHander.EXTRA_RESULT, where the caller reads them.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoHander.EXTRA_RESULT, fileList));
        finish();
    }

    private void onError(Throwable e) {
        // The toast is the only sign of the failure; the caller just sees RESULT_CANCELED, as on a
        // cancel.
        Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
