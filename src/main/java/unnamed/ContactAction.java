package unnamed;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A friend's avatar as a settings row's leading content (SettingsDetailContent: kinds 2 blocked,
 * 3 contacts, 4 key changes, 5 groups): the first letter of the friend's name, described by the
 * whole name. Kind 8 is the controller event TaskStep submits about {@link #subject}.
 */
public final class ContactAction implements Function2<Object, Object, Object> {
    public final byte kind;
    public Friend subject;

    public ContactAction(Friend friend, byte kind) {
        this.subject = friend;
        this.kind = kind;
    }

    public ContactAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String name = subject.name != null ? subject.name : subject.key;
            String initial = name.isEmpty() ? "" : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT);
            ModifierElement avatar = new ModifierElement(ModifierCompanion.INSTANCE);
            avatar.description = name;
            TextComposables.text(initial, avatar, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
