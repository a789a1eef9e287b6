/*
 * Content callback that picks its body by variant: 0 shows ScreenContent.showPrimary, and any
 * other byte value shows showSecondary. Both read the current ScreenState value from
 * viewModel.stateHolder and pass it with target and the composer cast to bq1.
 */
package unnamed;

public final class ScreenContentLambda implements yo1 {
    public li0 target;
    public ScreenViewModel viewModel;
    /** Selects which content is shown. */
    public final byte variant;

    public ScreenContentLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        x75 unit = x75.a;
        switch (variant) {
            case 0:
                {
                    li0 target = this.target;
                    ScreenViewModel viewModel = this.viewModel;
                    bq1 composer = (bq1) composerArg;
                    int changed = (Integer) changedArg;
                    // changed & 1 is passed along, and the second argument is false only when the
                    // low two bits equal 2; e.g. changed 2 gives false, while 3 or 0 give true.
                    // When T returns false, W runs instead of the content.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ScreenContent.showPrimary(((ScreenState) viewModel.stateHolder.getValue()).value, target, composer, 0);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            // Every variant other than 0 lands here, not just 1.
            default:
                {
                    li0 target = this.target;
                    ScreenViewModel viewModel = this.viewModel;
                    bq1 composer = (bq1) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        ScreenContent.showSecondary(((ScreenState) viewModel.stateHolder.getValue()).value, target, composer, 0);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }
}
