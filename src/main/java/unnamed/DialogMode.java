package unnamed;

/**
 * Which confirmation a list bar's menu shows (ProductListBarContent's menuVisible, read by
 * ComposeContent kind 0): block a friend, leave a group, or rename it; null shows none.
 */
public enum DialogMode {
    BLOCK,
    RENAME,
    LEAVE
}
