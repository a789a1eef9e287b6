/*
 * Record of a kind byte, an owner, an item list and a start time.
 */
package unnamed;

import java.util.List;

public final class ElementRecord {
    public byte kind;

    public ElementOwner owner;

    public List items;

    public long startTime;
}
