// Stand-in for PictureSelector 2.2's PictureMimeType (not served by any registry): the media kinds a
// picker opens (ofAll/ofImage/ofVideo/ofAudio) and the mapping of a mime string to a kind.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * Maps a mime string ("image/jpeg", "video/mp4" ...) to ofImage() 1, ofVideo() 2 or ofAudio() 3.
     * A missing type counts as a picture: media built from a bare path are pictures.
     */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null || pictureType.isEmpty() || pictureType.startsWith("image")) {
            return ofImage();
        }
        if (pictureType.startsWith("video")) {
            return ofVideo();
        }
        if (pictureType.startsWith("audio")) {
            return ofAudio();
        }
        // Other mime types give 0 here, while the library returns ofImage() for them.
        return 0;
    }
}
