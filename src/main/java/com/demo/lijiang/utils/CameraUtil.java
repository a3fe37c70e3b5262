package com.demo.lijiang.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the face-photo camera (CameraActivity) for a result. The screens that call it handle
 * request code 0 in onActivityResult: on RESULT_OK the data carries IMG_PATH (the saved JPEG's
 * absolute path), PIC_WIDTH and PIC_HEIGHT (its size; the photo is saved 1440 px high), and,
 * when the camera was opened with a flow mark, that mark again under "NewAddPeopleOutActivity".
 */
public class CameraUtil {

    /**
     * Every screen that opens the camera checks for 0 in onActivityResult, so a change here must
     * also be made in each of those checks.
     */
    static final int REQUEST_CAMERA = 0;
    static final String IMG_PATH = "IMG_PATH";
    static final String PIC_WIDTH = "PIC_WIDTH";
    static final String PIC_HEIGHT = "PIC_HEIGHT";
    static final String FLOW_MARK = "NewAddPeopleOutActivity";

    private static CameraUtil instance;

    private CameraUtil() {
    }

    /**
     * Synchronized so two threads calling at once can't each create an instance.
     */
    public static synchronized CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * Takes a face photo for activity; the result arrives under request code 0.
     */
    public void camera(Activity activity) {
        camera(activity, null);
    }

    /**
     * As camera(Activity), and the result also carries flowMark under "NewAddPeopleOutActivity",
     * so a retaken photo stays in the flow (the company visitor flow uploads elsewhere).
     */
    public void camera(Activity activity, String flowMark) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // With no flow mark the extra is left out altogether, so CameraActivity receives no mark
        // from this call.
        if (flowMark != null) {
            intent.putExtra(FLOW_MARK, flowMark);
        }
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }
}
