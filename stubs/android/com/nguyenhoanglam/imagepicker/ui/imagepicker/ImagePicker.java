// Stand-in for the image picker library's ImagePicker (com.nguyenhoanglam.imagepicker), which is
// not served here. No gallery opens: start() hands back, as the picker's result would arrive, the
// image file named by the system property "imagepicker.image" -- to the activity's
// onActivityResult(requestCode, RESULT_OK, data) with the picked images as a Parcelable ArrayList
// extra "ImagePickerImages" -- or, when the property is unset, RESULT_CANCELED with no data, as if
// the user backed out. The display settings are accepted and ignored.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;

public final class ImagePicker {
    public static final String IMAGE_PROPERTY = "imagepicker.image";
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private int requestCode = 100;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setToolbarColor(String color) {
            return this;
        }

        public Builder setStatusBarColor(String color) {
            return this;
        }

        public Builder setToolbarTextColor(String color) {
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            return this;
        }

        public Builder setProgressBarColor(String color) {
            return this;
        }

        public Builder setBackgroundColor(String color) {
            return this;
        }

        public Builder setCameraOnly(boolean cameraOnly) {
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            return this;
        }

        public Builder setFolderMode(boolean folderMode) {
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setFolderTitle(String title) {
            return this;
        }

        public Builder setImageTitle(String title) {
            return this;
        }

        public Builder setDoneTitle(String title) {
            return this;
        }

        public Builder setLimitMessage(String message) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setAlwaysShowDoneButton(boolean alwaysShowDoneButton) {
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void start() {
            final int code = requestCode;
            new Handler(Looper.getMainLooper()).post(() -> {
                String path = System.getProperty(IMAGE_PROPERTY);
                if (path == null || path.trim().isEmpty()) {
                    activity.onActivityResult(code, Activity.RESULT_CANCELED, null, null);
                    return;
                }
                File file = new File(path.trim());
                ArrayList<Image> images = new ArrayList<>();
                images.add(new Image(0, file.getName(), file.getPath()));
                Intent data = new Intent().putParcelableArrayListExtra(EXTRA_IMAGES, images);
                activity.onActivityResult(code, Activity.RESULT_OK, data, null);
            });
        }
    }
}
