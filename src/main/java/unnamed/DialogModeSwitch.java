package unnamed;

/**
 * The case numbers ComposeContent's switch on a DialogMode uses (a compiled enum switch): block 1,
 * rename 2, leave 3.
 */
final class DialogModeSwitch {
    static final int[] $SwitchMap$unnamed$DialogMode = new int[DialogMode.values().length];

    static {
        $SwitchMap$unnamed$DialogMode[DialogMode.BLOCK.ordinal()] = 1;
        $SwitchMap$unnamed$DialogMode[DialogMode.RENAME.ordinal()] = 2;
        $SwitchMap$unnamed$DialogMode[DialogMode.LEAVE.ordinal()] = 3;
    }

    private DialogModeSwitch() {
    }
}
