/*
 * Stands for CameraX's audio source (not served): records from the microphone with an AudioRecord
 * and, while started, follows the system's recording configurations through AudioRecordingWatcher
 * to know whether the system has silenced it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Unlike CameraX's audio source, this stub only starts and stops one AudioRecord and keeps a
 * silenced flag; it reads no audio itself.
 */
public final class AudioRecorder {
    public final AudioRecord audioRecord;
    private final AudioManager audioManager;
    private AudioRecordingWatcher watcher;
    private volatile boolean silenced;

    public AudioRecorder(Context context, AudioSettings settings, int sampleRate) {
        int channelMask = settings.channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT),
                sampleRate / 10 * 2 * settings.channels);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioManager = context.getSystemService(AudioManager.class);
    }

    public synchronized void start() {
        if (watcher == null) {
            watcher = new AudioRecordingWatcher(this);
            audioManager.registerAudioRecordingCallback(watcher, null);
            audioRecord.startRecording();
        }
    }

    public synchronized void stop() {
        if (watcher != null) {
            audioManager.unregisterAudioRecordingCallback(watcher);
            watcher = null;
            audioRecord.stop();
        }
    }

    public void setSilenced(boolean silenced) {
        this.silenced = silenced;
    }

    public boolean isSilenced() {
        return silenced;
    }
}
