/*
 * When a MediaPlayer error occurs, launches an error-text task on the view model, then continues
 * playback with the content, state, delay and three lists stored on this listener. All fields must
 * be set before the player can report an error.
 */
package unnamed;

import android.content.res.Resources;
import android.media.MediaPlayer;

import java.util.List;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public AccountRecovery viewModel;
    public Resources resources;
    public Task content;
    public MutableValue state;
    public long delay;
    public List errors;
    public List pending;
    public List history;

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        AccountRecovery viewModel = this.viewModel;
        Resources resources = this.resources;
        Task content = this.content;
        MutableValue state = this.state;
        long delay = this.delay;
        List errors = this.errors;
        List pending = this.pending;
        List history = this.history;
        // The error text is launched before playback continues, so the launch comes first even if
        // continuePlayback changes state.
        viewModel.sendAction(new PlaybackErrorAction(resources, null, ((byte)1)));
        PlaybackRecovery.recover(viewModel, content, state, delay, errors, pending, history);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
