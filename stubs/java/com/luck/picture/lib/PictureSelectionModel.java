// Stand-in for PictureSelector 2.2's PictureSelectionModel (not served by any registry): the option
// chain of PictureSelector. Every option is stored in the Intent of PictureSelectorActivity; the ones the
// system picker can honour (kind, single/multiple, count limits, camera, previous selection, compression)
// are applied there. The others describe the library's own grid, zoom and crop screens, which the
// system picker replaces, and are only kept.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    final Intent intent;

    PictureSelectionModel(PictureSelector selector, int mode) {
        this.selector = selector;
        this.intent = new Intent(selector.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, mode);
    }

    private PictureSelectionModel put(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    private PictureSelectionModel put(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    PictureSelectionModel mimeType(int mimeType) {
        return put("mimeType", mimeType);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return put("theme", themeStyleId);
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return put("maxSelectNum", maxSelectNum);
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return put("minSelectNum", minSelectNum);
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return put("imageSpanCount", imageSpanCount);
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        return put("selectionMode", selectionMode);
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return put("previewImage", enable);
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return put("previewVideo", enable);
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return put("enablePreviewAudio", enable);
    }

    /** Offers the camera beside the gallery. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return put("isCamera", isCamera);
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return put("isZoomAnim", zoomAnim);
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return put("enableCrop", enableCrop);
    }

    /** Makes a compressed local copy of each picked picture (LocalMedia.getCompressPath()). */
    public PictureSelectionModel compress(boolean compress) {
        return put("compress", compress);
    }

    /** true: compress before returning (the stand-in always does). */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return put("synOrAsy", synOrAsy);
    }

    /** Directory for the compressed copies (the picker's cache directory when unusable). */
    public PictureSelectionModel compressSavePath(String path) {
        intent.putExtra("compressSavePath", path);
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return put("overrideWidth", width).put("overrideHeight", height);
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return put("aspectRatioX", x).put("aspectRatioY", y);
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return put("hideBottomControls", hide);
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return put("isGif", isGif);
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return put("freeStyleCropEnabled", enabled);
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return put("circleDimmedLayer", circle);
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return put("showCropFrame", show);
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return put("showCropGrid", show);
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return put("openClickSound", sound);
    }

    /** The current selection: it stays selected and the new picks are added to it. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        intent.putExtra("selectionMedia", selection == null ? null : new ArrayList<>(selection));
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return put("cropCompressQuality", quality);
    }

    /** Pictures up to this size in KB are copied, not recompressed. */
    public PictureSelectionModel minimumCompressSize(int kb) {
        return put("minimumCompressSize", kb);
    }

    /** Opens the picker; its selection comes back to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        selector.start(intent, requestCode);
    }

    /** Shows the pictures of the list full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        intent.putExtra(PictureSelectorActivity.EXTRA_POSITION, position);
        intent.putExtra("selectionMedia", medias == null ? new ArrayList<LocalMedia>() : new ArrayList<>(medias));
        selector.start(intent, -1);
    }
}
