/*
 * BaseBinding subclass that only passes its base and parent upward.
 */
package unnamed;

public final class SessionScope extends BaseBinding {
    public SessionScope(ScopeBase base, Parent parent) {
        super(base, parent);
    }
}
