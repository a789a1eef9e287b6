/*
 * Declares every operation a Yo client offers: account, device and identity management, friends,
 * contacts and groups, messaging and sync, backups and vault doors, attestation, and local
 * storage. Many calls that change conversations or groups return a List<YoEvent>, and acknowledge
 * takes such a list back in. Several methods are typed with YoBackupStatus, SendTarget and other
 * types from the same package. A Companion singleton is published as COMPANION and carries
 * nothing.
 */
package uniffi.yo;

import java.util.List;

import unnamed.ByteUtils;
import unnamed.ListArgs;

public interface YoClientInterface {
    Companion COMPANION = Companion.$$INSTANCE;
    
    /**
     * Accepting a request and the group calls below return a List<YoEvent> instead of void, so
     * each change hands its events straight back to the caller.
     */
    List<YoEvent> accept(String username);
    
    List<YoEvent> acceptGroup(String id);
    
    String accountKeyOf(String id);
    
    byte[] accountSecret();
    
    void ackMedia(byte[] server);
    
    /**
     * The wildcard lets callers pass a list typed with any YoEvent subtype, such as one returned
     * by the calls above.
     */
    void acknowledge(List<? extends YoEvent> s);
    
    List<YoEvent> addToGroup(String g, List<String> add);
    
    byte[] admitDevice();
    
    String appIcon();
    
    byte[] attestChallenge();
    
    /**
     * attestDue and attestFailed both take a long nowSecs argument, while attestSend pairs a byte
     * tag with an assertion byte array and returns a byte.
     */
    boolean attestDue_VKZWuLQ(long nowSecs);
    
    void attestFailed_VKZWuLQ(long nowSecs);
    
    byte attestSend_RDm9mYY(byte tag, byte[] assertion);
    
    /**
     * The caller says whether keys are present, and the answer is one of the four YoBackupStatus
     * constants.
     */
    YoBackupStatus backupStatus(boolean hasKeys);
    
    void confirmDoor_7apg3OU(byte number);
    
    void confirmIdentity(String identity);
    
    void connectService(String service, String code);
    
    List<YoConnection> connections();
    
    List<YoContact> contacts();
    
    CreatedGroup createGroup(String name, List<String> members);
    
    void decline(String username);
    
    void declineService(String service, String code);
    
    void deleteAccount();
    
    List<YoEvent> deliver();
    
    byte deviceNumber_w2LRezQ();
    
    void disconnectService(String service);
    
    byte[] fetchMedia(YoMedia m);
    
    List<YoFriend> friends();
    
    List<YoGroup> groups();
    
    boolean hasVault();
    
    List<YoEvent> leaveGroup(String g);
    
    /**
     * Returns a boxed Boolean, so unlike the primitive argument of setLeftHanded, this return type
     * admits null.
     */
    Boolean leftHanded();
    
    void linkApprove(YoLinkOffer req);
    
    List<YoEvent> maintenance();
    
    void markRead();
    
    void markSeen(List<String> threads);
    
    YoMigrated migrateToVault(String yoUrl);
    
    List<YoDevice> ownDevices();
    
    void putBackup(byte[] hash, String hint, YoPasskeyDoor door);
    
    /**
     * Devices are named by a byte here, the same type deviceNumber returns, so at most 256
     * distinct device values can be expressed.
     */
    void removeDevice_7apg3OU(byte device);
    
    void removeFriend(String username);
    
    List<YoEvent> removeFromGroup(String g, List<String> remove);
    
    List<YoEvent> renameGroup(String g, String name);
    
    byte[] renewKeychainDoor();
    
    void report(String username, ReportReason reason, String detail);
    
    boolean requestHeld(String username);
    
    boolean requestsOpen();
    
    ListArgs roundTripProbe_Dl9_QtA(String server, long timeoutSecs);
    
    byte[] safetyCode(String thread);
    
    boolean safetyCodeMatches(String thread, byte[] code);
    
    String safetyNumber(String thread);
    
    void saveReceived();
    
    List<YoEvent> savedEvents();
    
    SecurityStatus securityStatus();
    
    /**
     * send, uploadMediaTo and the sync family also return event lists; syncWith adds a counts flag
     * to the long hints argument the other two sync calls take.
     */
    List<YoEvent> send(SendTarget target, MessageKind kind);
    
    List<YoSession> sessionsWith(String username);
    
    void setAppIcon(String icon);
    
    void setBlocked(String username, boolean blocked);
    
    void setDeviceName(String name);
    
    void setFriend_XliYbEA(String username, String nickname, ByteUtils bundle);
    
    void setHubKeys(List<byte[]> keys);
    
    void setLeftHanded(boolean leftHanded);
    
    void setPasskeyDoor(byte[] doorKey);
    
    void setPush_0ky7B_Q(byte envelope, String token);
    
    void setRecoveryKeyDoor(String recoveryKey);
    
    void setRequestsOpen(boolean open);
    
    void setTrustRoots(List<byte[]> roots);
    
    void setVerified(String thread, boolean verified);
    
    void setZkParams(byte[] params);
    
    void shutdown();
    
    short statusProbe_Mh2AYeg();
    
    ListArgs storageSavedAt_6VbMDqA();
    
    List<YoEvent> sync_VKZWuLQ(long hints);
    
    List<YoEvent> syncUnsaved_VKZWuLQ(long hints);
    
    List<YoEvent> syncWith_4PLdz1A(long hints, boolean counts);
    
    List<SeenThread> takeSeen();
    
    /**
     * unread and the waiting counts come back as int, while statusProbe returns a short.
     */
    int unread_pVg5ArA();
    
    List<YoEvent> uploadMediaTo(SendTarget target, YoMedia m, byte[] bytes);
    
    String userId();
    
    String username();
    
    List<YoVaultDoor> vaultDoors();
    
    String vaultRecoveryKey();
    
    void vaultSync();
    
    int waiting_pVg5ArA();
    
    int waitingUnheld_pVg5ArA();
    
    YoWhois whois(String username);
    
    void writeStorage();
    
    /**
     * Holds one instance, created when the interface is initialised and reachable through
     * COMPANION; its constructor is private and it has no members.
     */
    final class Companion {
        static final Companion $$INSTANCE = new Companion();
        
        private Companion() {
        }
    }
}
