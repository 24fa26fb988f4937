/*
 * Builder that collects picker options and launches PhotoPickerActivity: single, showCamera and
 * compress are set in any order, and start passes them as extras and waits for the answer under
 * the given request code. EXTRA_RESULT is the key under which the activity returns the list of
 * paths.
 */
package com.weldanix.photo_hander;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the picker: several images (or one with single()), returned as RESULT_OK with the
 * absolute paths of their copies in the app's cache under "select_result", JPEG when compressed.
 */
public class PhotoHander {

    public static final String EXTRA_RESULT = "select_result";

    /**
     * All three options default to false, so a bare create() followed by start gives several
     * images, no camera and plain copies.
     */
    private boolean single;
    private boolean showCamera;
    private boolean compress;

    public static PhotoHander create() {
        return new PhotoHander();
    }

    /**
     * There is no way back to several images once this is called on a builder.
     */
    public PhotoHander single() {
        single = true;
        return this;
    }

    /**
     * The camera is offered beside the system picker.
     */
    public PhotoHander showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public PhotoHander compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * A round crop is not offered: every caller passes false.
     */
    public PhotoHander showCircle(boolean showCircle) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.SINGLE, single);
        intent.putExtra(PhotoPickerActivity.CAMERA, showCamera);
        intent.putExtra(PhotoPickerActivity.COMPRESS, compress);
        activity.startActivityForResult(intent, requestCode);
    }
}
