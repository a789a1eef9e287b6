package unnamed;

/**
 * The labels of the text fields: kind 8 is the name card's semantics (NameCardContent), which
 * reads the field by its label. 24 is the list bar's rename field label (ComposeContent), drawn as a
 * composable body. Kind 10 (ContentLambda2's button label) belongs to a file left out and is not written.
 */
public final class LabelLambda implements ActionFunction, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;
    public String label;

    public LabelLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object receiver) {
        ((SemanticsReceiver) receiver).contentDescription = label;
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        TextComposables.text(StringResources.get(app.jalvero.android.floss.R.string.ui_rename, (Composer) composer), null, 0L,
                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
