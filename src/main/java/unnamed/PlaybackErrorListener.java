/*
 * Every player error gets the same response, because onError ignores what and extra; the fields
 * must be set before the listener is attached.
 */
package unnamed;

import android.content.res.Resources;
import android.media.MediaPlayer;

import java.util.List;

// Sends an error action to the navigator, then hands the player state on to PlaybackRecovery.
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public AccountRecovery navigator;
    public Resources resources;
    public ClickHandler scope;
    public MutableState errorState;
    public long position;
    public List queue;
    public List playlist;
    public List history;

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AccountRecovery navigator = this.navigator;
        navigator.sendAction(new PlaybackErrorAction(
                this.resources, null, (byte) 1));
        PlaybackRecovery.recover(navigator, this.scope,
                this.errorState, this.position, this.queue, this.playlist, this.history);
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // OnCompletionListener.
        return true;
    }
}
