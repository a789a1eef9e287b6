/*
 * Value pair of a Friend and a confirm flag, compared and hashed on both fields.
 */
package unnamed;

public final class KeyChange {
    public Friend friend;
    public boolean confirm;

    @Override
    public final boolean equals(Object object) {
        // Jumping out of the equal block returns true and out of the unequal block returns false;
        // identity short-circuits to true before any field is read.
        unequal : {
            equal : {
                if (this == object) break equal;
                if (!(object instanceof KeyChange)) break unequal;
                KeyChange other = (KeyChange)object;
                // A null friend matches another null friend.
                boolean sameFriend = ObjectsUtil.areEqual(this.friend, other.friend);
                if (!sameFriend || this.confirm != other.confirm) break unequal;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int friendHash = this.friend.hashCode();
        boolean confirmed = this.confirm;
        // Standard 31-multiplier combination of the two field hashes.
        return friendHash * 31 + Boolean.hashCode(confirmed);
    }

    public final String toString() {
        Friend friend = this.friend;
        boolean confirm = this.confirm;
        return "KeyChange(friend=" + friend + ", confirm=" + confirm + ")";
    }
}
