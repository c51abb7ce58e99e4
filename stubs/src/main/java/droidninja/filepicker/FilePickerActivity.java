// Stand-in for FilePicker's picker screen (droidninja.filepicker), a media-picker UI library that no
// registry serves here. It asks the system's picker (or camera) for the item(s) with the request it is
// handed, copies each into the app's cache, and answers RESULT_OK with their paths under
// "SELECTED_PHOTOS", the answer the app's callers read; a cancelled pick answers cancelled.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    /** The request (an Intent) for the system's picker or camera. */
    public static final String EXTRA_ASK = "droidninja.filepicker.ASK";
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult((Intent) getIntent().getParcelableExtra(EXTRA_ASK), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            File dir = new File(getCacheDir(), "picked");
            dir.mkdirs();
            try {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        paths.add(copy(clip.getItemAt(i).getUri(), dir));
                    }
                } else if (data.getData() != null) {
                    paths.add(copy(data.getData(), dir));
                } else if (data.getParcelableExtra("data") instanceof Bitmap camera) {
                    // the camera's answer without an output file: the photo itself
                    File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
                    try (OutputStream out = new FileOutputStream(photo)) {
                        camera.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                    paths.add(photo.getPath());
                }
            } catch (IOException e) {
                paths.clear();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_MEDIA, paths));
        }
        finish();
    }

    /** Copies the item into the folder under the item's own name; returns the copy's path. */
    private String copy(Uri item, File dir) throws IOException {
        String name = item.getLastPathSegment() == null ? "item" : new File(item.getLastPathSegment()).getName();
        File to = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(item); OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("no item at " + item);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return to.getPath();
    }
}
