/*
 * Key and value pair with value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class Preference {
    public String key;
    public Long value;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Preference)) {
            return false;
        }
        Preference preference = (Preference) obj;
        // Both fields must be non-null: equals and hashCode dereference them, so a null key or
        // value throws NullPointerException.
        return this.key.equals(preference.key) && this.value.equals(preference.value);
    }

    public final int hashCode() {
        // Hash is key hash times 31 plus value hash, e.g. key hash 2 and value hash 5 give 67.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Preference(key=" + this.key + ", value=" + this.value + ')';
    }
}
