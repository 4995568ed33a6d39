/*
 * Records microphone audio to AMR files in an "audio" folder under the app's base path, and
 * reports loudness while recording and the file and duration when done. One shared instance holds
 * the recorder, a media player and a handler. startRecording sets the recording flag and posts
 * message 1. The handler then reports decibels from peak amplitude every 300 ms until
 * stopRecording or discardRecording clears the flag and removes pending messages. stopRecording
 * gives the listener the path and elapsed milliseconds; discardRecording and a failed stop delete
 * the file instead.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class AudioRecorder {
    /**
     * Created on first use by getInstance; every caller then shares its recorder, player and
     * listener.
     */
    public static AudioRecorder instance;
    public MediaRecorder recorder;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    public boolean recording;
    public File audioDir;
    public String outputFilePath;
    /**
     * Wall-clock milliseconds; their difference is the duration passed to onRecordFinished.
     */
    public long startTime, stopTime;
    public AudioStatusListener audioStatusListener;

    public AudioRecorder() {
        new Timer();
        // Bound to the looper of the thread that runs the constructor, so polling and listener
        // amplitude calls run on that thread.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A message still queued after recording ends stops here without re-posting, which
                // ends the polling loop.
                if (!recording) {
                    return;
                }
                // Poll the amplitude every 300 ms while recording
                if (msg.what == 1) {
                    dispatchAmplitude();
                    sendEmptyMessageDelayed(1, 300);
                }
            }
        };
        initAudioDir();
    }

    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }


    public final void initAudioDir() {
        // mkdir creates only the last folder, so basePath must already exist for the audio folder
        // to be made.
        audioDir = new File(AppConfig.getInstance().basePath + File.separator + "audio");
        if (!audioDir.exists()) {
            audioDir.mkdir();
        }
        initMediaPlayer();
    }

    public final void initMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {

        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                }
            });
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                AudioRecorder.this.mediaPlayer.reset();
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void startRecording() {
        recording = true;
        // Each recording gets a new file named after the current time in milliseconds, e.g.
        // "<millis>.amr".
        outputFilePath = audioDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".amr";
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputFilePath);
            // 1000 * 60 * 10 = 600000 ms, so recording is capped at ten minutes.
            recorder.setMaxDuration(1000 * 60 * 10);
            recorder.prepare();
            recorder.start();
            // Set only after start succeeds, so elapsed times count from real capture.
            startTime = System.currentTimeMillis();
            handler.sendEmptyMessage(1);
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and nulled, so a later stopRecording takes the
            // early return and zeroes both times.
            recording = false;
            recorder.release();
            recorder = null;
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            // No active recorder: both times are zeroed and the listener is not called.
            startTime = stopTime = 0;
            return;
        }
        stopTime = System.currentTimeMillis();
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
            handler.removeMessages(1);
            if (audioStatusListener != null) {
                // Duration in ms, e.g. start 1000 and stop 4500 give 3500.
                audioStatusListener.onRecordFinished(outputFilePath, (int) (stopTime - startTime));
            }
            outputFilePath = "";
        } catch (RuntimeException exception) {
            recorder.reset();
            recorder.release();
            recorder = null;
            recording = false;
            handler.removeMessages(1);
            File file = new File(outputFilePath);
            if (file.exists()) {
                file.delete();
            }
            outputFilePath = "";
        }
    }

    public void discardRecording() {
        // The flag and pending messages are cleared before the null check so polling ends even
        // when no recorder exists.
        recording = false;
        handler.removeMessages(1);
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        } catch (RuntimeException exception) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        File file = new File(outputFilePath);
        if (file.exists()) {
            file.delete();
        }
        outputFilePath = "";
    }

    public final void dispatchAmplitude() {
        if (recorder != null) {
            // getMaxAmplitude gives the peak since the last call; dividing by 1.0 makes it a
            // double. Amplitude 1000 gives 20 * log10(1000) = 60 dB; ratios of 1 or less report
            // nothing.
            double ratio = recorder.getMaxAmplitude() / 1.0;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
                Logger.log("------- db = " + db);
                if (audioStatusListener != null) {
                    // Elapsed time is whole seconds, e.g. 2500 ms since start gives 2.
                    audioStatusListener.onAmplitude(db, (System.currentTimeMillis() - startTime) / 1000);
                }
            }
        }
    }

    public void setOnAudioStatusListener(AudioStatusListener listener) {
        this.audioStatusListener = listener;
    }

    public interface AudioStatusListener {
        void onAmplitude(double db, long duration);

        void onRecordFinished(String audioFilePath, int duration);
    }

}
