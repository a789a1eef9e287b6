package unnamed;

import java.util.List;

/**
 * A row's SideEffect (kind 24): remembers the last words the row showed, so fewer words arriving
 * while they are replaced do not shrink it; a row that stops composing forgets them.
 */
public final class WordsEffect implements Action0 {
    public final byte kind;
    public ListRowState state;
    public ObservableValue lastWords;

    public WordsEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        List words = state.words;
        if (!words.isEmpty()) {
            ((MutableValue) lastWords).setValue(words);
        } else if (!state.composing) {
            ((MutableValue) lastWords).setValue(java.util.Collections.emptyList());
        }
        return kotlin.Unit.INSTANCE;
    }
}
