// Stand-in for the msd ID-card OCR library's LibraryInitOCR (com.msd.ocr.idcard, not served by any
// registry), a plain stand-in: there is no camera or recogniser here, so startScan opens no scan
// screen and the caller's onActivityResult never receives an "OCRResult"; the fields stay for typing.
package com.msd.ocr.idcard;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class LibraryInitOCR {

    private LibraryInitOCR() {
    }

    public static void startScan(Activity activity, Bundle bundle) {
        Log.d("LibraryInitOCR", "no ID-card recogniser here, no result for request "
                + (bundle == null ? null : bundle.getInt("requestCode")));
    }
}
