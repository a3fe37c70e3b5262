// Stand-in for yzq zxing-library's ZxingConfig (not served by any registry): the scan options a
// caller passes to CaptureActivity under the "zxingConfig" extra; only the option the app sets.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    /** Whether the camera preview fills the screen instead of a scan frame. */
    private boolean fullScreenScan = true;

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
