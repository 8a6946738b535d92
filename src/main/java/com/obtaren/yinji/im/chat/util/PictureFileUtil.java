/*
 * Opens the PictureSelector gallery from an activity in one of two modes, up to nine compressed
 * images or a single video. The picked media comes back through that activity's onActivityResult
 * under the given request code.
 */
package com.obtaren.yinji.im.chat.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureFileUtil {

    /** Picks images (compressed, so LocalMedia.getCompressPath() is set) for onActivityResult. */
    public static void openGalleryPic(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .compress(true)
                .forResult(requestCode);
    }

    /** Picks one video for onActivityResult. */
    public static void openGalleryAudio(Activity activity, int requestCode) {
        // This mode opens videos, is capped at one item and has no compression step.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .forResult(requestCode);
    }
}
