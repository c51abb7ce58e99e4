package com.lorrarel.tik.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PhotoPickerHelper {

    /**
     * The request code the pick comes back under in onActivityResult.
     */
    public static final int REQUEST_CODE = 233;

    /**
     * Opens the FilePicker screen for the activity's result under REQUEST_CODE: it asks the system
     * picker, and answers with the picked files' paths under "SELECTED_PHOTOS". multiple lets several
     * items be chosen, takePhoto opens the camera instead of the gallery, and includeVideo lets
     * videos be chosen besides images.
     */
    public static void pickPhoto(Activity activity, boolean multiple, boolean takePhoto, boolean includeVideo) {
        if (activity == null) {
            return;
        }
        Intent intent;
        if (takePhoto) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (includeVideo) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                intent.setType("image/*");
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        }
        activity.startActivityForResult(new Intent(activity, droidninja.filepicker.FilePickerActivity.class)
                .putExtra(droidninja.filepicker.FilePickerActivity.EXTRA_ASK, intent), REQUEST_CODE);
    }
}
