/*
 * Records a voice clip while the button is held. A press starts an AAC recorder writing an .m4a
 * file into the app's files/voice folder, and moving the finger more than one button height above
 * the top switches to cancel mode. Lifting the finger stops the recorder, and the clip goes to the
 * listener with its length in whole seconds. That happens only when the gesture was not cancelled,
 * the recorder stopped cleanly and the clip lasted at least one second; otherwise the file is
 * deleted. A non-null mRecorder marks a recording in progress.
 */
package com.obtaren.yinji.im.chat.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import java.io.File;

/**
 * Hold to record a voice clip, release to send it, slide up and release to cancel.
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    private static final int MIN_MILLIS = 1000;

    private OnFinishedRecordListener mListener;
    private MediaRecorder mRecorder;
    private File mFile;
    private long mStartTime;
    private boolean mCancel;

    public RecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps the rest of the gesture coming to this view after
        // ACTION_DOWN, and the pressed state is set by hand because the default handling is
        // skipped.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    // y is measured from the view's top, so for a button 120 px tall, cancel mode
                    // starts once y drops below -120, for example at y = -130.
                    mCancel = event.getY() < -getHeight();
                    setText(mCancel ? "松开手指，取消发送" : "松开 结束");
                }
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                finishRecording(mCancel);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // A cancelled gesture, for example when a parent takes over the touch, discards
                // the clip whatever the finger position was.
                finishRecording(true);
                break;
        }
        return true;
    }

    private void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        mFile = new File(dir, System.currentTimeMillis() + ".m4a");
        mCancel = false;
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            // elapsedRealtime is used so that wall-clock changes cannot distort the measured
            // length.
            mStartTime = SystemClock.elapsedRealtime();
            setText("松开 结束");
        } catch (Exception e) {
            Log.e("RecordButton", "录音失败", e);
            mRecorder.release();
            mRecorder = null;
            // Clears the recorder and the empty output file, so a later finishRecording returns
            // early.
            mFile.delete();
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void finishRecording(boolean cancel) {
        setText("按住 说话");
        if (mRecorder == null) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - mStartTime;
        boolean ok = true;
        try {
            // MediaRecorder.stop throws when no valid audio was captured, such as right after
            // start. That case is treated like a too-short clip and gets the same toast unless the
            // gesture was cancelled.
            mRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (cancel || !ok || millis < MIN_MILLIS) {
            mFile.delete();
            if (!cancel) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
        } else if (mListener != null) {
            // Rounds to the nearest second: 1499 ms gives 1 and 1500 ms gives 2.
            mListener.onFinishedRecord(mFile.getAbsolutePath(), (int) ((millis + 500) / 1000));
        }
    }
}
