// Stand-in for PictureSelector 2.2's PictureSelector (not served by any registry): entry point of the
// picker. openGallery(..).…forResult(code) opens the system picker through PictureSelectorActivity and
// the caller's onActivityResult reads the selection back with obtainMultipleResult(data).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** Results go to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Selection of PictureMimeType.ofAll()/ofImage()/ofVideo()/ofAudio() items. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_PICK).mimeType(mimeType);
    }

    /** Model for the external preview, in the given style. */
    public PictureSelectionModel themeStyle(int themeId) {
        return new PictureSelectionModel(this, PictureSelectorActivity.MODE_PREVIEW).theme(themeId);
    }

    /** The selection an OK result of the picker carries; empty when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = null;
        if (data != null) {
            list = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return list != null ? list : new ArrayList<LocalMedia>();
    }

    /** Plays a video full screen. */
    public void externalPictureVideo(String path) {
        play(path, PictureMimeType.ofVideo());
    }

    /** Plays an audio file. */
    public void externalPictureAudio(String path) {
        play(path, PictureMimeType.ofAudio());
    }

    private void play(String path, int mimeType) {
        start(new PictureSelectionModel(this, PictureSelectorActivity.MODE_PLAY).mimeType(mimeType)
                .intent.putExtra(PictureSelectorActivity.EXTRA_PATH, path), -1);
    }

    void start(Intent intent, int requestCode) {
        if (requestCode < 0) {
            activity.startActivity(intent);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    Activity getActivity() {
        return activity;
    }
}
