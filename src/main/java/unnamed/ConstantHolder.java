/*
 * Holds a public jb value that L returns; e always returns null.
 */
package unnamed;

public final class ConstantHolder implements rm1 {

    public jb value;

    @Override
    public final jb L() {
        return value;
    }

    @Override
    public final Object e(Class type) {
        return null;
    }

}
