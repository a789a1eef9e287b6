package unnamed;

import java.util.concurrent.Semaphore;

import uniffi.yo.StateAccess;

/**
 * The StateAccess the state database is opened with: one use of the database at a time. begin
 * waits for the database and says whether this use may go ahead (false when the wait is
 * interrupted); end lets the next one in.
 */
public final class StateDbConfig implements StateAccess {
    private final Semaphore access = new Semaphore(1);

    @Override
    public boolean begin() {
        try {
            access.acquire();
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public void end() {
        access.release();
    }
}
