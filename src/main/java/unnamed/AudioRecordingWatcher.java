/*
 * Watches audio recording configuration changes and copies the silenced flag of the configuration
 * whose client session matches the owner's AudioRecord onto that owner.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

public final class AudioRecordingWatcher extends AudioManager.AudioRecordingCallback {

    public AudioRecordingWatcher(final AudioRecorder audioRecorder) {
        owner = audioRecorder;
    }

    @Override
    public final void onRecordingConfigChanged(final List<AudioRecordingConfiguration> configs) {
        for (final var config : configs) {
            if (config.getClientAudioSessionId() != owner.audioRecord.getAudioSessionId()) continue;
            owner.setSilenced(config.isClientSilenced());
            // Stops at the first match, so any later configurations are not examined.
            break;
        }
    }

    public final AudioRecorder owner;
}
