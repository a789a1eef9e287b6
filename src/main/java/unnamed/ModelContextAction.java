package unnamed;

import android.content.Context;

/** The problem banner's retry (ErrorBannerContent, kind 0): the model runs the context's retry task. */
public final class ModelContextAction implements io1 {
    public final byte kind;
    public AccountRecovery model;
    public Context context;

    public ModelContextAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        model.execute(new ContextTask(context, null, (byte) 10));
        return kotlin.Unit.INSTANCE;
    }
}
