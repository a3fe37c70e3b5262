// Stand-in for PictureSelector 2.2's PictureConfig (not served by any registry): selection modes and
// the extra keys the picker uses between PictureSelector and its activity.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Extra of the result Intent: ArrayList<LocalMedia> of the selection. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
