/*
 * Immutable record of a chat contact or group: a key, a display name, a color, user and group ids,
 * status flags and an undo delay. Instances come from the full constructor, from the mask-driven
 * constructor that generates a random UUID key, or from copy, which keeps key and group and
 * replaces the other fields by mask. equals, hashCode and toString cover all twelve fields, and
 * toJson writes them under their field names. getDisplayName picks a label from group, then user,
 * then name.
 */
package unnamed;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Friend {
    @Override
    public final boolean equals(final Object other) {
        // Nullable strings are compared through ObjectsUtil.equal, and primitives with !=; the
        // first differing field returns false.
        if (this == other) return true;
        if (!(other instanceof Friend)) return false;
        if (!ObjectsUtil.equal(key, ((Friend) other).key)) return false;
        if (!ObjectsUtil.equal(name, ((Friend) other).name)) return false;
        if (color != ((Friend) other).color) return false;
        if (!ObjectsUtil.equal(user, ((Friend) other).user)) return false;
        if (!ObjectsUtil.equal(group, ((Friend) other).group)) return false;
        if (blocked != ((Friend) other).blocked) return false;
        if (gone != ((Friend) other).gone) return false;
        if (request != ((Friend) other).request) return false;
        if (keyChanged != ((Friend) other).keyChanged) return false;
        if (undo != ((Friend) other).undo) return false;
        if (undoSeconds != ((Friend) other).undoSeconds) return false;
        if (bot != ((Friend) other).bot) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds every field into one int in a fixed order. key is dereferenced here without a null
        // check, so key must be non-null, as it always is when the UUID-generating constructor is
        // used.
        return Boolean.hashCode(bot) + HashUtil.mixInt(undoSeconds, HashUtil.mixBoolean(HashUtil.mixBoolean(HashUtil.mixBoolean(HashUtil.mixBoolean(HashUtil.mixBoolean(((group == null ? 0 : group.hashCode()) + ((user == null ? 0 : user.hashCode()) + HashUtil.mixInt(color, HashUtil.mixString(key.hashCode() * 31, 31, name), 31)) * 31) * 31, 31, blocked), 31, gone), 31, request), 31, keyChanged), 31, undo), 31);
    }

    public final String getDisplayName() {
        // A group wins: group "g1" gives "group:g1". Without a group, user is returned when set,
        // and name otherwise.
        return group != null ? "group:" + group : user == null ? name : user;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Friend(key=").append(key);
        sb.append(", name=").append(name);
        sb.append(", color=").append(color);
        sb.append(", user=").append(user);
        sb.append(", group=").append(group);
        sb.append(", blocked=").append(blocked);
        sb.append(", gone=").append(gone);
        sb.append(", request=").append(request);
        sb.append(", keyChanged=").append(keyChanged);
        sb.append(", undo=").append(undo);
        sb.append(", undoSeconds=").append(undoSeconds);
        sb.append(", bot=").append(bot);
        sb.append(')');
        return sb.toString();
    }

    public Friend(final String key, final String name, final int color, final String user, final String group, final boolean isBlocked, final boolean isGone, final boolean isRequest, final boolean keyChanged, final boolean hasUndo, final int undoSeconds, final boolean isBot) {
        // Calling getClass forces a NullPointerException at construction when name is null, so
        // every Friend has a non-null name.
        name.getClass();
        this.key = key;
        this.name = name;
        this.color = color;
        this.user = user;
        this.group = group;
        blocked = isBlocked;
        gone = isGone;
        request = isRequest;
        this.keyChanged = keyChanged;
        undo = hasUndo;
        this.undoSeconds = undoSeconds;
        bot = isBot;
    }

    // Set bits in mask make the matching optional argument fall back to its default.
    public Friend(final String name, final int color, final String user, final String group, final boolean isBlocked, final boolean isBot, final int mask) {
        // Always draws a fresh random key and always uses name and color. It fixes gone, request,
        // keyChanged and undo to false and undoSeconds to 2. For example, mask 8 makes user null
        // whatever is passed, and mask 8|32 also forces blocked to false.
        this(UUID.randomUUID().toString(), name, color, (mask & 8) != 0 ? null : user, (mask & 16) != 0 ? null : group, (mask & 32) != 0 ? false : isBlocked, false, false, false, false, 2, (mask & 2048) != 0 ? false : isBot);
    }

    // Set bits in mask keep the receiver's value instead of the given argument.
    public static Friend copy(final Friend receiver, final String name, final int color, final String user, final boolean isBlocked, final boolean isGone, final boolean isRequest, final boolean hasUndo, final int undoSeconds, final boolean isBot, final int mask) {
        String newName = (mask & 2) != 0 ? receiver.name : name;
        int newColor = (mask & 4) != 0 ? receiver.color : color;
        String newUser = (mask & 8) != 0 ? receiver.user : user;
        boolean newBlocked = (mask & 32) != 0 ? receiver.blocked : isBlocked;
        boolean newGone = (mask & 64) != 0 ? receiver.gone : isGone;
        boolean newRequest = (mask & 128) != 0 ? receiver.request : isRequest;
        // Unlike the other fields, keyChanged has no argument: it becomes true unless bit 256 is
        // set. For example, mask 6 keeps the receiver's name and color, takes the rest from the
        // arguments and sets keyChanged to true.
        boolean newKeyChanged = (mask & 256) != 0 ? receiver.keyChanged : true;
        boolean newUndo = (mask & 512) != 0 ? receiver.undo : hasUndo;
        int newUndoSeconds = (mask & 1024) != 0 ? receiver.undoSeconds : undoSeconds;
        boolean newBot = (mask & 2048) != 0 ? receiver.bot : isBot;
        // key and group are always carried over from the receiver, so a copy stays the same
        // contact.
        return new Friend(receiver.key, newName, newColor, newUser, receiver.group, newBlocked, newGone, newRequest, newKeyChanged, newUndo, newUndoSeconds, newBot);
    }

    public final JSONObject toJson() throws JSONException {
        // Null user or group values are passed to JSONObject.put unchanged, and put drops a key
        // whose value is null.
        return new JSONObject().put("key", key).put("name", name).put("color", color).put("user", user).put("group", group).put("blocked", blocked).put("gone", gone).put("request", request).put("keyChanged", keyChanged).put("undo", undo).put("undoSeconds", undoSeconds).put("bot", bot);
    }

    public final String key;
    public final String name;
    public final int color;
    public final String user;
    public final String group;
    public final boolean blocked;
    public final boolean gone;
    public final boolean request;
    public final boolean keyChanged;
    public final boolean undo;
    public final int undoSeconds;
    public final boolean bot;

    /** The key MediaSyncManager keeps this chat's pending-photo timers by: its send target. */
    public final String listKey() {
        return FriendsKt.targetId(this);
    }
}
