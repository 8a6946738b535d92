// Stand-in for PictureSelector 2.x (not served): the device's own gallery picks, called members only.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Starts the system picker (ACTION_GET_CONTENT) and turns its answer into LocalMedia with file paths. */
public final class PictureSelector {
    static Context appContext;
    static boolean compress;
    static int maxSelectNum = 9;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The picked items of a result Intent (data or clip data); content is copied to the cache so each has a file path. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        // Reads the system picker's URIs, whereas PictureSelector reads the selection list that
        // its own gallery puts in the Intent.
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The system picker sets no count limit, so items past maxSelectNum are silently
            // dropped here; PictureSelector stops the user from picking more.
            if (uri == null || result.size() >= maxSelectNum) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(filePath(uri));
            // No compression runs: compressPath is the picked file itself, unlike PictureSelector,
            // which writes a compressed copy.
            if (compress) {
                media.setCompressPath(media.getPath());
                media.setCompressed(true);
            }
            result.add(media);
        }
        return result;
    }

    private static String filePath(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext == null) {
            return uri.toString();
        }
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        int dot = name.lastIndexOf('.');
        File file = new File(appContext.getCacheDir(), "picked_" + Integer.toHexString(uri.toString().hashCode())
                + (dot >= 0 ? name.substring(dot) : ""));
        if (file.length() > 0) {
            return file.getPath();
        }
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            return uri.toString();
        }
    }
}
