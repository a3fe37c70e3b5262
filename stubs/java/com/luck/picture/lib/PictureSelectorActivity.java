// Stand-in for the screens of PictureSelector 2.2 (not served by any registry). Needs a manifest entry
// (translucent theme, e.g. @android:style/Theme.Translucent.NoTitleBar). Three modes:
// - pick: opens the system picker (ACTION_GET_CONTENT, offered in a chooser with the camera when
//   isCamera), turns what comes back into LocalMedia added to the previous selection (capped at
//   maxSelectNum), makes the compressed copies and answers RESULT_OK with the list, or RESULT_CANCELED;
// - preview: shows pictures full screen, swiping between them, a tap closes;
// - play: plays a video or audio file, closing at the end.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PictureSelector's own screens show an in-app album grid with a camera tile, selection counter
 * and crop step; here picking is handed to the platform's content picker and camera chooser, so
 * the list, the multi-select limit shown to the user and the camera screen are the system's, and
 * maxSelectNum is applied only after the choice returns.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MODE = "mode";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_PATH = "path";
    static final int MODE_PICK = 0;
    static final int MODE_PREVIEW = 1;
    static final int MODE_PLAY = 2;
    private static final int REQUEST_PICK = 1;
    /** Longest side of a compressed picture. */
    private static final int MAX_SIDE = 1280;

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int mode = in.getIntExtra(EXTRA_MODE, MODE_PICK);
        if (mode == MODE_PICK) {
            if (savedInstanceState != null) {
                cameraUri = savedInstanceState.getParcelable("cameraUri");
            } else {
                startActivityForResult(pickIntent(in), REQUEST_PICK);
            }
            return;
        }
        int theme = in.getIntExtra("theme", 0);
        if (theme != 0) {
            setTheme(theme);
        }
        if (mode == MODE_PREVIEW) {
            showPreview(selection(in), in.getIntExtra(EXTRA_POSITION, 0));
        } else {
            play(in.getStringExtra(EXTRA_PATH));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<LocalMedia> selection(Intent in) {
        ArrayList<LocalMedia> list = (ArrayList<LocalMedia>) in.getSerializableExtra("selectionMedia");
        return list != null ? list : new ArrayList<LocalMedia>();
    }

    private Intent pickIntent(Intent in) {
        int mimeType = in.getIntExtra("mimeType", PictureMimeType.ofAll());
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeType == PictureMimeType.ofImage()) {
            gallery.setType("image/*");
        } else if (mimeType == PictureMimeType.ofVideo()) {
            gallery.setType("video/*");
        } else if (mimeType == PictureMimeType.ofAudio()) {
            gallery.setType("audio/*");
        } else {
            gallery.setType("*/*");
            gallery.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*", "audio/*"});
        }
        boolean multiple = in.getIntExtra("selectionMode", PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE
                && in.getIntExtra("maxSelectNum", 9) > 1;
        gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        if (!in.getBooleanExtra("isCamera", true) || mimeType == PictureMimeType.ofAudio()) {
            return gallery;
        }
        Intent camera;
        if (mimeType == PictureMimeType.ofVideo()) {
            camera = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                // The shot goes to a new gallery entry; without one the camera returns a thumbnail.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                cameraUri = null;
            }
            if (cameraUri != null) {
                camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        Intent chooser = Intent.createChooser(gallery, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (cameraUri != null) {
                uris.add(cameraUri);
            } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                Uri thumb = saveThumbnail((Bitmap) data.getExtras().get("data"));
                if (thumb != null) {
                    uris.add(thumb);
                }
            }
        }
        if (cameraUri != null && !uris.contains(cameraUri)) {
            try {
                getContentResolver().delete(cameraUri, null, null);
            } catch (RuntimeException ignored) {
            }
        }
        Intent in = getIntent();
        ArrayList<LocalMedia> result = selection(in);
        int max = in.getIntExtra("maxSelectNum", 9);
        for (Uri uri : uris) {
            if (result.size() >= max) {
                Toast.makeText(this, "最多可以选择" + max + "个", Toast.LENGTH_SHORT).show();
                break;
            }
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
            if (!contains(result, path)) {
                result.add(toMedia(in, uri, path));
            }
        }
        if (uris.isEmpty() || result.size() < Math.max(1, in.getIntExtra("minSelectNum", 1))) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        }
        finish();
    }

    private static boolean contains(List<LocalMedia> list, String path) {
        for (LocalMedia m : list) {
            if (path.equals(m.getPath())) {
                return true;
            }
        }
        return false;
    }

    private LocalMedia toMedia(Intent in, Uri uri, String path) {
        String type = getContentResolver().getType(uri);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        }
        if (type == null) {
            type = "image/jpeg";
        }
        // No crop step runs here, so setCut and setCutPath are never called and isCut() stays
        // false, whereas the library can open its crop screen for pictures when cropping is
        // enabled.
        LocalMedia media = new LocalMedia(path, type, PictureMimeType.pictureToVideo(type));
        // Compression here is this activity's own scaling to a 1280-pixel longest side at JPEG
        // quality 80, not the library's Luban-based compression, so sizes and quality of
        // compressPath files differ from what the library would write.
        if (in.getBooleanExtra("compress", false) && media.getMimeType() == PictureMimeType.ofImage()) {
            File copy = compress(uri, type, in.getStringExtra("compressSavePath"),
                    in.getIntExtra("minimumCompressSize", 100) * 1024L);
            if (copy != null) {
                media.setCompressed(true);
                media.setCompressPath(copy.getPath());
            }
        }
        return media;
    }

    /**
     * Writes a local copy of the picture: pictures over minBytes are scaled down to MAX_SIDE, turned
     * upright and saved as JPEG; smaller ones, or ones that can't be decoded, are copied as they are.
     */
    private File compress(Uri uri, String type, String saveDir, long minBytes) {
        File dir = saveDir != null ? new File(saveDir) : null;
        if (dir == null || !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite()) {
            dir = PictureFileUtils.getCacheDir(this);
        }
        String name = "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000);
        File out = null;
        try {
            byte[] bytes = read(uri);
            Bitmap bitmap = bytes.length > minBytes ? decode(bytes) : null;
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            out = new File(dir, name + (bitmap != null ? ".jpg" : "." + (ext != null ? ext : "jpg")));
            try (OutputStream os = new FileOutputStream(out)) {
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)) {
                    os.write(bytes);
                }
            }
            return out;
        } catch (IOException | RuntimeException e) {
            if (out != null) {
                out.delete();
            }
            return null;
        }
    }

    private byte[] read(Uri uri) throws IOException {
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            if (is == null) {
                throw new IOException("no stream for " + uri);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                bos.write(buf, 0, n);
            }
            return bos.toByteArray();
        }
    }

    private static Bitmap decode(byte[] bytes) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(new ByteArrayInputStream(bytes))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException | RuntimeException ignored) {
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (degrees == 0 && scale == 1f) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    private Uri saveThumbnail(Bitmap bitmap) {
        File file = new File(PictureFileUtils.getCacheDir(this), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        }
    }

    private void showPreview(final List<LocalMedia> medias, int position) {
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                Glide.with(PictureSelectorActivity.this).load(medias.get(pos).getPath()).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        setContentView(pager);
    }

    private void play(String path) {
        if (path == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setOnCompletionListener(mp -> finish());
        video.setVideoURI(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        video.start();
    }
}
