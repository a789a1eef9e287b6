package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable bodies of the settings pages; {@code kind} selects the body. 9 is the Profile page's body
 * where the page is drawn through screenHost (low density): the profile footer, whose page links open
 * their page on the route list in {@link #actionState}.
 */
public final class ArrivalEvent implements Function2<Object, Object, Object> {
    public final byte kind;
    public AppState settingsState;
    public AccountRecovery viewModel;
    public t23 actionState;
    public io1 onBack;

    public ArrivalEvent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        boolean footerChanged = composer.changed(actionState);
        Object footerCallback = composer.rememberedValue();
        if (footerChanged || footerCallback == ComposerCompanion.EMPTY) {
            footerCallback = new BlockAction(actionState, (byte) 1);
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(footerCallback);
        }
        ExportStateHelper.profileFooter(settingsState, viewModel, (ko1) footerCallback, onBack, composer, AppState.STABLE_FLAG | 0x40);
        return Unit.INSTANCE;
    }
}
