/*
 * Value type for an error identified only by a byte code. Equality and hashing use the code alone,
 * and toString always shows cause=null.
 */
package unnamed;

public final class StateError {

    public byte code;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof StateError) {
            StateError o = (StateError) other;
            if (this.code == o.code) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same XOR-then-multiply-by-1000003 mix as the other value types, so equal codes
        // always hash equal.
        return (this.code ^ 1000003) * 1000003;
    }

    @Override
    public String toString() {
        return "StateError{code=" + this.code + ", cause=" + null + "}";
    }
}
