/*
 * Context element keyed by MediaHelper.processorKey by default; implementers supply
 * collect(IconSlot, Completion).
 */
package unnamed;

public interface KeyedProcessor extends ContextElement {

    @Override
    default ElementKey getKey() {
        return MediaHelper.processorKey;
    }

    void collect(IconSlot iconSlot, Completion completion);
}
