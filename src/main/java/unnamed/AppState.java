/*
 * Snapshot of app state held in final fields, built fresh by the int constructor and derived
 * afterwards through the static copy. copy takes a replacement for most fields plus two bit masks
 * that say which fields to keep from the source instead, and empty() is one preset use of it.
 * equals and hashCode cover every stored field. toString also prints four fixed entries that are
 * not stored: backedUp, backupMissingReason, notice and connecting. needsSetup and isLoaded derive
 * flags from secured, recoverySaved, recoveryPasskey and loading.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import uniffi.yo.ListDeletion;
import uniffi.yo.ListRow;

public final class AppState {
  // Unstable for Compose: its maps and lists are not immutable types.
  public static final int $stable = 8;
  /**
   * Same value as $stable under a second name; both are compile-time constants.
   */
  public static final int STABLE_FLAG = $stable;

  /**
   * byFriend, lastSent, lastReceived and listRows are hashed without null checks, so they must be
   * non-null; the int constructor sets each to EmptyMap, and empty() resets the first three to it.
   */
  public final Map<String, Long> byFriend;

  public final Map<String, Long> lastSent;

  public final Map<String, Long> lastReceived;

  /**
   * Nullable: the int constructor starts it as null and hashCode maps null to 0.
   */
  public final ListDeletion deletion;

  public final Map<String, ListRow> listRows;

  /**
   * lockedRow, username, error, recovery, pendingInvite, appIcon and banner are nullable strings;
   * each starts null and hashes as 0 when null.
   */
  public final String lockedRow;

  public final String username;

  public final List<Friend> friends;

  public final String error;

  public final boolean broken;

  public final String recovery;

  /**
   * Together with secured, recoverySaved and recoveryPasskey decide needsSetup; recoverySaved
   * starts true in a fresh state.
   */
  public final boolean recoverySaved;

  public final boolean recoveryPasskey;

  public final boolean updating;

  /**
   * Raw List: the int constructor starts it as EmptyList, and equals and hashCode treat it as one
   * opaque object.
   */
  public final List media;

  public final boolean requestsOpen;

  /**
   * sent and received start at 0 and are reset to 0 by empty(); equals compares them with
   * Long.compare.
   */
  public final long sent;

  public final String pendingInvite;

  /**
   * A boxed Long so it can be null, which is its starting value; empty() puts it back to null.
   */
  public final Long lastSync;

  public final String appIcon;

  public final Invitation invitation;

  public final KeyChange keyChanged;

  public final Friend emptyGroup;

  public final String banner;

  /**
   * isLoaded reads the inverse of this; only the int constructor's bit 0x40, or a copy that keeps
   * a source's true value, makes it true.
   */
  public final boolean loading;

  public final boolean busy;

  public final boolean update;

  public final boolean secured;

  public final boolean googleBackup;

  public final boolean leftHanded;

  public final long received;

  public final boolean keepConnection;

  public final boolean firstYo;

  public final boolean supportUnread;

  /**
   * Parameters come in a different order from the field declarations, and every caller in this
   * class passes values positionally in this order. References are stored as given, so maps and
   * lists are shared with the caller.
   */
  public AppState(final Map byFriend, final Map lastSent, final Map
      lastReceived, final ListDeletion deletion, final Map listRows, final String
      lockedRow, final boolean loading, final String username, final List friends,
      final boolean busy, final String error, final boolean update, final boolean
      broken, final boolean secured, final String recovery, final boolean recoverySaved,
      final boolean recoveryPasskey, final boolean updating, final boolean
      googleBackup, final List media, final boolean leftHanded, final boolean
      requestsOpen, final long sent, final long received, final String pendingInvite,
      final boolean keepConnection, final Long lastSync, final boolean firstYo, final
      String appIcon, final Invitation invitation, final KeyChange keyChanged, final
      Friend emptyGroup, final String banner, final boolean supportUnread) {
    this.byFriend = byFriend;
    this.lastSent = lastSent;
    this.lastReceived = lastReceived;
    this.deletion = deletion;
    this.listRows = listRows;
    this.lockedRow = lockedRow;
    this.loading = loading;
    this.username = username;
    this.friends = friends;
    this.busy = busy;
    this.error = error;
    this.update = update;
    this.broken = broken;
    this.secured = secured;
    this.recovery = recovery;
    this.recoverySaved = recoverySaved;
    this.recoveryPasskey = recoveryPasskey;
    this.updating = updating;
    this.googleBackup = googleBackup;
    this.media = media;
    this.leftHanded = leftHanded;
    this.requestsOpen = requestsOpen;
    this.sent = sent;
    this.received = received;
    this.pendingInvite = pendingInvite;
    this.keepConnection = keepConnection;
    this.lastSync = lastSync;
    this.firstYo = firstYo;
    this.appIcon = appIcon;
    this.invitation = invitation;
    this.keyChanged = keyChanged;
    this.emptyGroup = emptyGroup;
    this.banner = banner;
    this.supportUnread = supportUnread;
  }

  /**
   * Each set bit in mask0/mask1 takes the matching value from source instead of the argument.
   */
  public static AppState copy(final AppState source, final Map byFriend, final Map
      lastSent, final Map lastReceived, final ListDeletion deletion, final
      LinkedHashMap listRows, final String lockedRow, final String username, final
      List friends, final boolean busy, final String error, final boolean broken, final
      boolean secured, final String recovery, final boolean recoverySaved, final boolean
      recoveryPasskey, final boolean updating, final List media, final boolean
      leftHanded, final boolean requestsOpen, final long sent, final long received,
      final String pendingInvite, final boolean keepConnection, final Long lastSync,
      final boolean firstYo, final String appIcon, final Invitation invitation, final
      KeyChange keyChanged, final Friend emptyGroup, final String banner, final boolean
      supportUnread, final int mask0, final int mask1) {
    // Bits follow the constructor's parameter order, from 0x1 for byFriend to 0x80000000 for
    // appIcon in mask0, then from 0x1 for invitation in mask1. The gaps at 0x80000, 0x100000,
    // 0x40000000 and mask1's 0x2 fall where toString prints the unstored backedUp,
    // backupMissingReason, notice and connecting. For example, mask0 = 0x6 with mask1 = 0 keeps
    // lastSent and lastReceived from source and takes every other field from the arguments or the
    // fixed defaults.
    final Map copiedByFriend = (mask0 & 0x1) != 0 ? source.byFriend : byFriend;
    final Map copiedLastSent = (mask0 & 0x2) != 0 ? source.lastSent : lastSent;
    final Map copiedLastReceived = (mask0 & 0x4) != 0 ? source.lastReceived : lastReceived;
    final ListDeletion copiedDeletion = (mask0 & 0x8) != 0 ? source.deletion : deletion;
    // The listRows argument is typed LinkedHashMap, so a caller with another Map kind sets bit
    // 0x10 and may pass null, as empty() does.
    final Map copiedListRows = (mask0 & 0x10) != 0 ? source.listRows : listRows;
    final String copiedLockedRow = (mask0 & 0x20) != 0 ? source.lockedRow : lockedRow;
    // loading, update and googleBackup have no argument: a clear bit gives false, true and false
    // respectively.
    final boolean copiedLoading = (mask0 & 0x40) != 0 ? source.loading : false;
    final String copiedUsername = (mask0 & 0x80) != 0 ? source.username : username;
    final List copiedFriends = (mask0 & 0x100) != 0 ? source.friends : friends;
    final boolean copiedBusy = (mask0 & 0x200) != 0 ? source.busy : busy;
    final String copiedError = (mask0 & 0x400) != 0 ? source.error : error;
    final boolean copiedUpdate = (mask0 & 0x800) != 0 ? source.update : true;
    final boolean copiedBroken = (mask0 & 0x1000) != 0 ? source.broken : broken;
    final boolean copiedSecured = (mask0 & 0x2000) != 0 ? source.secured : secured;
    final String copiedRecovery = (mask0 & 0x4000) != 0 ? source.recovery : recovery;
    final boolean copiedRecoverySaved = (mask0 & 0x8000) != 0 ? source.recoverySaved : recoverySaved;
    final boolean copiedRecoveryPasskey = (mask0 & 0x10000) != 0 ? source.recoveryPasskey : recoveryPasskey;
    final boolean copiedUpdating = (mask0 & 0x20000) != 0 ? source.updating : updating;
    final boolean copiedGoogleBackup = (mask0 & 0x40000) != 0 ? source.googleBackup : false;
    final List copiedMedia = (mask0 & 0x200000) != 0 ? source.media : media;
    final boolean copiedLeftHanded = (mask0 & 0x400000) != 0 ? source.leftHanded : leftHanded;
    final boolean copiedRequestsOpen = (mask0 & 0x800000) != 0 ? source.requestsOpen : requestsOpen;
    final long copiedSent = (mask0 & 0x1000000) != 0 ? source.sent : sent;
    final long copiedReceived = (mask0 & 0x2000000) != 0 ? source.received : received;
    final String copiedPendingInvite = (mask0 & 0x4000000) != 0 ? source.pendingInvite : pendingInvite;
    final boolean copiedKeepConnection = (mask0 & 0x8000000) != 0 ? source.keepConnection : keepConnection;
    final Long copiedLastSync = (mask0 & 0x10000000) != 0 ? source.lastSync : lastSync;
    final boolean copiedFirstYo = (mask0 & 0x20000000) != 0 ? source.firstYo : firstYo;
    final String copiedAppIcon = (mask0 & 0x80000000) != 0 ? source.appIcon : appIcon;
    final Invitation copiedInvitation = (mask1 & 0x1) != 0 ? source.invitation : invitation;
    final KeyChange copiedKeyChanged = (mask1 & 0x4) != 0 ? source.keyChanged : keyChanged;
    final Friend copiedEmptyGroup = (mask1 & 0x8) != 0 ? source.emptyGroup : emptyGroup;
    final String copiedBanner = (mask1 & 0x10) != 0 ? source.banner : banner;
    final boolean copiedSupportUnread = (mask1 & 0x20) != 0 ? source.supportUnread : supportUnread;
    return new AppState(
      copiedByFriend,
      copiedLastSent,
      copiedLastReceived,
      copiedDeletion,
      copiedListRows,
      copiedLockedRow,
      copiedLoading,
      copiedUsername,
      copiedFriends,
      copiedBusy,
      copiedError,
      copiedUpdate,
      copiedBroken,
      copiedSecured,
      copiedRecovery,
      copiedRecoverySaved,
      copiedRecoveryPasskey,
      copiedUpdating,
      copiedGoogleBackup,
      copiedMedia,
      copiedLeftHanded,
      copiedRequestsOpen,
      copiedSent,
      copiedReceived,
      copiedPendingInvite,
      copiedKeepConnection,
      copiedLastSync,
      copiedFirstYo,
      copiedAppIcon,
      copiedInvitation,
      copiedKeyChanged,
      copiedEmptyGroup,
      copiedBanner,
      copiedSupportUnread);
  }

  /**
   * Returns a copy that resets byFriend, lastSent and lastReceived to EmptyMap, sent and received
   * to 0, and lastSync to null, and keeps every other field. mask0 here is 0xECFFFFF8, which sets
   * every read bit except 0x1, 0x2, 0x4, 0x1000000, 0x2000000 and 0x10000000. mask1 is 0x3F, which
   * sets all of its read bits. The null and false arguments for the kept fields are therefore
   * ignored.
   */
  public final AppState empty() {
    final EmptyMap emptyMap = EmptyMap.INSTANCE;
    return copy(this, emptyMap, emptyMap, emptyMap, null, null, null, null, null, false, null, false,
        false, null, false, false, false, null, false, false, 0L, 0L, null, false, null, false, null,
        null, null, null, null, false, -318767112, 63);
  }

  /**
   * Parsed as !secured || (!recoverySaved && !recoveryPasskey). A fresh state, with secured false,
   * gives true; secured with recoverySaved false and recoveryPasskey true gives false; secured
   * with both recovery flags false gives true.
   */
  public final boolean needsSetup() {
    return !this.secured || !this.recoverySaved && !this.recoveryPasskey;
  }

  @Override
  public final boolean equals(final Object other) {
    // Compares every stored field in constructor order: references through ObjectsUtil.areEqual,
    // booleans with != and the two longs with Long.compare. The four unstored toString entries
    // play no part.
    if (this == other) {
      return true;
    }
    if (!(other instanceof AppState)) {
      return false;
    }
    final AppState that = (AppState) other;
    if (!ObjectsUtil.areEqual(this.byFriend, that.byFriend)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.lastSent, that.lastSent)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.lastReceived, that.lastReceived)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.deletion, that.deletion)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.listRows, that.listRows)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.lockedRow, that.lockedRow)) {
      return false;
    }
    if (this.loading != that.loading) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.username, that.username)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.friends, that.friends)) {
      return false;
    }
    if (this.busy != that.busy) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.error, that.error)) {
      return false;
    }
    if (this.update != that.update) {
      return false;
    }
    if (this.broken != that.broken) {
      return false;
    }
    if (this.secured != that.secured) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.recovery, that.recovery)) {
      return false;
    }
    if (this.recoverySaved != that.recoverySaved) {
      return false;
    }
    if (this.recoveryPasskey != that.recoveryPasskey) {
      return false;
    }
    if (this.updating != that.updating) {
      return false;
    }
    if (this.googleBackup != that.googleBackup) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.media, that.media)) {
      return false;
    }
    if (this.leftHanded != that.leftHanded) {
      return false;
    }
    if (this.requestsOpen != that.requestsOpen) {
      return false;
    }
    if (Long.compare(this.sent, that.sent) != 0) {
      return false;
    }
    if (Long.compare(this.received, that.received) != 0) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.pendingInvite, that.pendingInvite)) {
      return false;
    }
    if (this.keepConnection != that.keepConnection) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.lastSync, that.lastSync)) {
      return false;
    }
    if (this.firstYo != that.firstYo) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.appIcon, that.appIcon)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.invitation, that.invitation)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.keyChanged, that.keyChanged)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.emptyGroup, that.emptyGroup)) {
      return false;
    }
    if (!ObjectsUtil.areEqual(this.banner, that.banner)) {
      return false;
    }
    if (this.supportUnread != that.supportUnread) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in constructor order with the multiply-by-31 scheme and hands booleans,
    // longs and some objects to HashHelpers and HashCombiner. The 961 (31 × 31) multiplier after
    // invitation, like the one passed with firstYo, steps over a slot worth 0 where toString
    // prints connecting and notice as null.
    int result = this.byFriend.hashCode() * 31;
    result = (this.lastSent.hashCode() + result) * 31;
    result = (this.lastReceived.hashCode() + result) * 31;
    result = (result + (this.deletion == null ? 0 : this.deletion.hashCode())) * 31;
    result = (this.listRows.hashCode() + result) * 31;
    result = HashHelpers.mixBoolean(
        (result + (this.lockedRow == null ? 0 : this.lockedRow.hashCode())) * 31, 31, this.loading);
    result = HashHelpers.mixBoolean(HashCombiner.mixObject(
        (result + (this.username == null ? 0 : this.username.hashCode())) * 31, 31, this.friends),
        31, this.busy);
    result = HashHelpers.mixBoolean(HashHelpers.mixBoolean(HashHelpers.mixBoolean(
        (result + (this.error == null ? 0 : this.error.hashCode())) * 31, 31, this.update), 31,
        this.broken), 31, this.secured);
    result = HashHelpers.mixBoolean(HashHelpers.mixBoolean(HashHelpers.mixBoolean(
        (result + (this.recovery == null ? 0 : this.recovery.hashCode())) * 31, 31,
        this.recoverySaved), 31, this.recoveryPasskey), 31, this.updating);
    // 1237 is the hash of the constant false backedUp flag; the null backupMissingReason adds 0.
    result = HashCombiner.mixLong(HashCombiner.mixLong(HashHelpers.mixBoolean(HashHelpers.mixBoolean(
        HashCombiner.mixObject(((Boolean.hashCode(this.googleBackup) + result) * 31 + 1237) * 961, 31,
            this.media), 31, this.leftHanded), 31, this.requestsOpen), 31, this.sent), 31,
        this.received);
    result = HashHelpers.mixBoolean(
        (result + (this.pendingInvite == null ? 0 : this.pendingInvite.hashCode())) * 31, 31,
        this.keepConnection);
    result = HashHelpers.mixBoolean(
        (result + (this.lastSync == null ? 0 : this.lastSync.hashCode())) * 31, 961, this.firstYo);
    result = (result + (this.appIcon == null ? 0 : this.appIcon.hashCode())) * 31;
    result = (result + (this.invitation == null ? 0 : this.invitation.hashCode())) * 961;
    result = (result + (this.keyChanged == null ? 0 : this.keyChanged.hashCode())) * 31;
    result = (result + (this.emptyGroup == null ? 0 : this.emptyGroup.hashCode())) * 31;
    result = (result + (this.banner != null ? this.banner.hashCode() : 0)) * 31;
    return Boolean.hashCode(this.supportUnread) + result;
  }

  /** Settings are loaded once the state no longer reads as loading (WidgetBack waits for it). */
  public final boolean isLoaded() {
    return !loading;
  }

  @Override
  public final String toString() {
    // backedUp, backupMissingReason, notice and connecting are printed as fixed false or null
    // values, not read from fields.
    String str = "AppState(byFriend=" + this.byFriend + ", lastSent=" + this.lastSent + ", lastReceived=" + this.lastReceived + ", deletion=" + this.deletion + ", listRows=" + this.listRows + ", lockedRow=" + this.lockedRow + ", loading=" + this.loading + ", username=" + this.username + ", friends=" + this.friends + ", busy=" + this.busy + ", error=" + this.error + ", update=" + this.update + ", broken=" + this.broken + ", secured=" + this.secured + ", recovery=" + this.recovery + ", recoverySaved=" + this.recoverySaved + ", recoveryPasskey=" + this.recoveryPasskey + ", updating=" + this.updating + ", googleBackup=" + this.googleBackup + ", backedUp=" + false + ", backupMissingReason=" + null + ", media=" + this.media + ", leftHanded=" + this.leftHanded + ", requestsOpen=" + this.requestsOpen + ", sent=" + this.sent + ", received=" + this.received + ", pendingInvite=" + this.pendingInvite + ", keepConnection=" + this.keepConnection + ", lastSync=" + this.lastSync + ", firstYo=" + this.firstYo + ", notice=" + null + ", appIcon=" + this.appIcon + ", invitation=" + this.invitation + ", connecting=" + null + ", keyChanged=" + this.keyChanged + ", emptyGroup=" + this.emptyGroup + ", banner=" + this.banner + ", supportUnread=" + this.supportUnread + ")";
    return str;
  }

  /**
   * Only bit 0x40 of mask is read, and it sets loading. recoverySaved, googleBackup (as the stored state
   * defaults them) and requestsOpen start true, and everything else starts empty, false, null or 0.
   */
  public AppState(final int mask) {
    this(EmptyMap.INSTANCE, EmptyMap.INSTANCE, EmptyMap.INSTANCE, null, EmptyMap.INSTANCE, null,
        (mask & 0x40) != 0, null, EmptyList.INSTANCE, false, null, false, false, false, null, true,
        false, false, true, EmptyList.INSTANCE, false, true, 0L, 0L, null, false, null, false, null,
        null, null, null, null, false);
  }
}
