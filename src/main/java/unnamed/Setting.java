/*
 * Value object for one setting entry: a title, an optional icon, value and supporting text, check
 * and status flags, leading content, an action, and three callbacks. The constructor resolves each
 * argument against a bitmask of defaults. equals, hashCode and toString then cover all sixteen
 * fields in declaration order. As a result, two entries built from matching arguments and masks
 * compare equal and hash alike.
 */
package unnamed;

public final class Setting {
    public final String title;
    public final IconSource icon;
    public final String value;
    public final String supporting;
    public final Boolean checked;
    public final boolean checkbox;
    public final boolean badge;
    public final boolean dot;
    public final Boolean good;
    public final boolean danger;
    public final boolean enabled;
    public final SuspendFunction2 leading;
    public final ze3 action;
    public final ActionRunnable onAction;
    public final ActionFunction onChecked;
    public final ActionRunnable onClick;

    // Each set bit of defaults makes the matching argument fall back to its default value.
    public Setting(String title, IconSource icon, String value, String supporting, Boolean checked, boolean badge, boolean dot, Boolean good, boolean enabled, LeadingContent leading, ze3 action, ActionRunnable onAction, ActionFunction onChecked, ActionRunnable onClick, int defaults) {
        this.title = title;
        // Bit 0x1 is never tested, so title always keeps the passed argument; the masks begin at
        // 0x2 with icon.
        this.icon = (defaults & 0x2) != 0 ? null : icon;
        this.value = (defaults & 0x4) != 0 ? null : value;
        this.supporting = (defaults & 0x8) != 0 ? null : supporting;
        this.checked = (defaults & 0x10) != 0 ? null : checked;
        // checkbox has no argument of its own: it is true unless bit 0x20 is set. For example,
        // defaults 0x24 gives checkbox false and value null, while every other field keeps its
        // argument.
        this.checkbox = (defaults & 0x20) == 0;
        this.badge = (defaults & 0x40) != 0 ? false : badge;
        this.dot = (defaults & 0x80) != 0 ? false : dot;
        this.good = (defaults & 0x100) != 0 ? null : good;
        // danger likewise comes only from the mask and is true while bit 0x200 is clear, so 0x24
        // leaves it true.
        this.danger = (defaults & 0x200) == 0;
        // Unlike badge and dot, which fall back to false, enabled falls back to true when its bit
        // is set.
        this.enabled = (defaults & 0x400) != 0 ? true : enabled;
        this.leading = (defaults & 0x800) != 0 ? null : leading;
        this.action = (defaults & 0x1000) != 0 ? null : action;
        this.onAction = (defaults & 0x2000) != 0 ? null : onAction;
        this.onChecked = (defaults & 0x4000) != 0 ? null : onChecked;
        this.onClick = (defaults & 0x8000) != 0 ? null : onClick;
    }

    /**
     * Object fields are compared with ObjectsUtil.equal and primitive flags with ==, in the same
     * field order that hashCode folds them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Setting)) return false;
        Setting other = (Setting) obj;
        return ObjectsUtil.equal(title, other.title) &&
               ObjectsUtil.equal(icon, other.icon) &&
               ObjectsUtil.equal(value, other.value) &&
               ObjectsUtil.equal(supporting, other.supporting) &&
               ObjectsUtil.equal(checked, other.checked) &&
               checkbox == other.checkbox &&
               badge == other.badge &&
               dot == other.dot &&
               ObjectsUtil.equal(good, other.good) &&
               danger == other.danger &&
               enabled == other.enabled &&
               ObjectsUtil.equal(leading, other.leading) &&
               ObjectsUtil.equal(action, other.action) &&
               ObjectsUtil.equal(onAction, other.onAction) &&
               ObjectsUtil.equal(onChecked, other.onChecked) &&
               ObjectsUtil.equal(onClick, other.onClick);
    }

    @Override
    public int hashCode() {
        // title is hashed without a null check, so hashCode requires a non-null title, while
        // equals and toString accept a null one.
        int h = title.hashCode();
        h = h * 31 + (icon == null ? 0 : icon.hashCode());
        h = h * 31 + (value == null ? 0 : value.hashCode());
        h = h * 31 + (supporting == null ? 0 : supporting.hashCode());
        h = h * 31 + (checked == null ? 0 : checked.hashCode());
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns.
        h = h * 31 + (checkbox ? 1231 : 1237);
        h = h * 31 + (badge ? 1231 : 1237);
        h = h * 31 + (dot ? 1231 : 1237);
        h = h * 31 + (good == null ? 0 : good.hashCode());
        h = h * 31 + (danger ? 1231 : 1237);
        h = h * 31 + (enabled ? 1231 : 1237);
        h = h * 31 + (leading == null ? 0 : leading.hashCode());
        h = h * 31 + (action == null ? 0 : action.hashCode());
        h = h * 31 + (onAction == null ? 0 : onAction.hashCode());
        h = h * 31 + (onChecked == null ? 0 : onChecked.hashCode());
        // Each step multiplies the running value by 31 before adding the next field, so swapping
        // two fields' values changes the hash.
        return h * 31 + (onClick == null ? 0 : onClick.hashCode());
    }

    @Override
    public String toString() {
        // Every field appears in declaration order, e.g. Setting(title=Wi-Fi, icon=null, ...),
        // with null fields printed as null.
        return "Setting(title=" + title + ", icon=" + icon + ", value=" + value + ", supporting=" + supporting + ", checked=" + checked + ", checkbox=" + checkbox + ", badge=" + badge + ", dot=" + dot + ", good=" + good + ", danger=" + danger + ", enabled=" + enabled + ", leading=" + leading + ", action=" + action + ", onAction=" + onAction + ", onChecked=" + onChecked + ", onClick=" + onClick + ")";
    }
}
