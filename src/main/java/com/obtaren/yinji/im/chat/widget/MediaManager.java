/*
 * Plays voice clips through one static MediaPlayer shared by every caller, so starting a clip
 * stops whatever was playing. playSound reuses or creates the player, wires the listeners and
 * prepares asynchronously. reset stops playback but keeps the player, while release frees it so
 * the next playSound builds a new one.
 */
package com.obtaren.yinji.im.chat.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * One shared player for voice clips (a local file path or a URL).
 */
public class MediaManager {

    private static MediaPlayer sPlayer;

    /** Plays {@code path}; {@code onCompletion} also runs when the clip cannot be played. */
    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletion) {
        if (sPlayer == null) {
            sPlayer = new MediaPlayer();
        } else {
            // reset() returns a used player to the idle state, which setDataSource needs before a
            // new clip can be loaded.
            sPlayer.reset();
        }
        sPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("MediaManager", "播放失败 what=" + what);
                // Returning false makes MediaPlayer go on to call the completion listener, which
                // is how playback errors reach onCompletion.
                return false;
            }
        });
        sPlayer.setOnCompletionListener(onCompletion);
        sPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            sPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            sPlayer.setDataSource(context, Uri.parse(path));
            sPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("MediaManager", "播放失败: " + path, e);
            // An exception thrown during setup does not go through the error listener, so the
            // completion callback is called here directly to let the caller end its playing state.
            onCompletion.onCompletion(sPlayer);
        }
    }

    /** Stops the clip being played. */
    public static void reset() {
        if (sPlayer != null) {
            sPlayer.reset();
        }
    }

    public static void release() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
