// Stand-in for HBRecorder, which is not served. The real library records the screen through the
// device's screen-capture service, which this host cannot supply: this stand-in keeps the
// settings and the start and stop of a recording and reports them to its listener, but writes no
// video.
package com.hbisoft.hbrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class HBRecorder {

    private final HBRecorderListener listener;
    private String videoEncoder = "DEFAULT";
    private boolean audioEnabled = true;
    private boolean recording = false;
    private String fileName;
    private String outputPath;
    private Uri outputUri;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.listener = listener;
    }

    public void setVideoEncoder(String videoEncoder) {
        this.videoEncoder = videoEncoder;
    }

    public void isAudioEnabled(boolean enabled) {
        this.audioEnabled = enabled;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        this.outputUri = null;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public boolean wasUriSet() {
        return outputUri != null;
    }

    public String getFilePath() {
        return outputPath + File.separator + fileName + ".mp4";
    }

    public void startScreenRecording(Intent data, int resultCode, Activity activity) {
        recording = true;
        listener.HBRecorderOnStart();
    }

    /** Only a running recording completes; stopping when none runs does nothing. */
    public void stopScreenRecording() {
        if (recording) {
            recording = false;
            listener.HBRecorderOnComplete();
        }
    }
}
