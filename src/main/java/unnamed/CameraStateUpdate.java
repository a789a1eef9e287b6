/*
 * Keeps the arguments for CameraFactories.applyUpdate in fields and replays them on every update;
 * the first update argument becomes the Session and the second is ignored.
 */
package unnamed;

import kotlin.Unit;

/**
 * Re-invokes {@link CameraFactories#applyUpdate} with the captured arguments.
 */
public final class CameraStateUpdate implements ConversationEvent {
    public CameraConfig config;
    public boolean flagA;
    public boolean flagB;
    public CaptureSource sourceA;
    public CaptureSource sourceB;
    public long durationA;
    public long durationB;
    public long durationC;
    public long durationD;
    public int modeA;
    public int modeB;

    /**
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public final Object update(Object player, Object player2Mode) {
        // The lowest bit of modeA is forced on before conversion, so 2 becomes 3 while 3 stays 3;
        // modeB is passed unchanged.
        CameraFactories.applyUpdate(
            config, flagA, flagB, sourceA, sourceB,
            durationA, durationB, durationC, durationD,
            (Session) player, ExceptionSink.toMode(modeA | 1), ExceptionSink.toMode(modeB));
        return Unit.INSTANCE;
    }
}
