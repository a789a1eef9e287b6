/*
 * Runs one of two small state actions, chosen by the kind byte. Kind 0 reads a boolean state and
 * sets a MediaPlayer's left and right volume to 0 or 1. Kind 1 sets a boolean target state to true
 * once the condition state reads true. g builds a fresh copy through r and then runs that copy's
 * body t with the unit value, so each call starts from a new instance that carries the same two
 * states.
 */
package unnamed;

import android.media.MediaPlayer;

public final class MuteAudioCoroutine extends at4 implements yo1 {
    public final byte kind;
    public final t23 condition;
    public final t23 target;

    /**
     * The super call passes 2, matching the two arguments g takes; r copies kind unchanged.
     */
    public MuteAudioCoroutine(t23 condition, t23 target, ln0 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.condition = condition;
        this.target = target;
    }

    @Override
    public final Object g(Object o, Object o1) {
        byte kind = this.kind;
        x75 unit = x75.a;
        cp0 scope = (cp0) o;
        ln0 continuation = (ln0) o1;
        // Both branches act the same: the scope goes to r, which ignores it, and the copy's t runs
        // at once.
        switch (kind) {
            case 0:
                {
                    ((MuteAudioCoroutine) r(continuation, scope)).t(unit);
                    return unit;
                }
            default:
                {
                    ((MuteAudioCoroutine) r(continuation, scope)).t(unit);
                    return unit;
                }
        }
    }

    @Override
    public final ln0 r(ln0 continuation, Object o) {
        byte kind = this.kind;
        t23 target = this.target;
        t23 condition = this.condition;
        switch (kind) {
            case 0:
                // The new instance takes the given continuation and keeps condition, target and
                // kind as they are.
                return new MuteAudioCoroutine(condition, target, continuation, (byte) 0);
            default:
                return new MuteAudioCoroutine(condition, target, continuation, (byte) 1);
        }
    }

    @Override
    public final Object t(Object o) {
        byte kind = this.kind;
        x75 unit = x75.a;
        t23 target = this.target;
        on4 condition = this.condition;
        switch (kind) {
            case 0:
                {
                    Object suspended = dp0.COROUTINE_SUSPENDED;
                    b72.I(o);
                    // Muted players get volume 0, otherwise full volume.
                    float volume;
                    if ((Boolean) condition.getValue()) {
                        volume = 0.0F;
                    } else {
                        volume = 1.0F;
                    }
                    // A null player read from target is skipped, so the volume only takes effect
                    // once a player is present.
                    MediaPlayer player = (MediaPlayer) target.getValue();
                    if (player != null) {
                        player.setVolume(volume, volume);
                    }
                    return unit;
                }
            default:
                {
                    Object suspended = dp0.COROUTINE_SUSPENDED;
                    b72.I(o);
                    // Only a true condition writes, and a false one leaves the target as it was,
                    // so this branch never sets it back to false.
                    if ((Boolean) condition.getValue()) {
                        target.setValue(Boolean.TRUE);
                    }
                    return unit;
                }
        }
    }
}
