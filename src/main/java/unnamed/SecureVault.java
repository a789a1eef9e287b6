/*
 * Keeps small secrets as AES-GCM encrypted files in a lazily resolved directory, using a 256-bit
 * AES key held in the Android keystore under keyAlias. writeEncrypted and readEncrypted frame each
 * file as IV then ciphertext and bind the file name as associated data, so content moved to
 * another name fails to decrypt. getOrCreateKey builds on them to return a persisted random
 * 32-byte key, creating it on first use. Every file operation runs under the instance monitor, and
 * writes go through AtomicFile.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.util.AtomicFile;

import app.jalvero.android.floss.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.invoke.VarHandle;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import kotlin.text.Charsets;

public class SecureVault {
    /**
     * deleteStaleFiles keeps only these names, with or without a .bak suffix; for example
     * install-id.bak survives while notes is removed.
     */
    public static final Set reservedNames = ArrayUtilsKt.setOf(new String[]{"state-key", "migration", "migration-storage", "left", "synced-pending", "google-backup", "install-id"});
    public final Context context;
    public final SynchronizedLazy directory;
    public final SynchronizedLazy keyStoreLazy;
    public final String keyAlias = "yo.wrap.v1";

    public SecureVault(Context context) {
        context.getClass();
        this.context = context;
        StateDispatcher stateDispatcher = new StateDispatcher((byte) 11);
        stateDispatcher.payload = this;
        // Publishes the payload write before the dispatcher is captured by the lazy directory.
        VarHandle.storeStoreFence();
        this.directory = new SynchronizedLazy(stateDispatcher);
        this.keyStoreLazy = new SynchronizedLazy(new LazyInitializer((byte) 4));
    }

    public final synchronized void deleteStaleFiles() {
        File[] listFiles = getDirectory().listFiles();
        // listFiles returns null for a missing directory or an I/O error, and that case is treated
        // as no files.
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList destination = new ArrayList();
        for (File file : listFiles) {
            String name = file.getName();
            name.getClass();
            if (!reservedNames.contains(StringTrimmer.endsWith(name, ".bak") ? name.substring(0, name.length() - 4) : name)) {
                destination.add(file);
            }
        }
        Iterator it = destination.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    public final synchronized void deleteFile(String name) {
        name.getClass();
        File file = new File(getDirectory(), name);
        AtomicFile atomicFile = new AtomicFile(file);
        // AtomicFile.delete removes both the base file and its .bak backup.
        atomicFile.delete();
    }

    public final File getDirectory() {
        return (File) this.directory.getValue();
    }

    public final byte[] readEncrypted(String name) {
        try {
            synchronized (this) {
                File file = new File(getDirectory(), name);
                // A leftover .bak counts too, since AtomicFile.readFully falls back to it; with
                // neither file present the method returns null.
                if (file.exists() || new File(getDirectory(), name.concat(".bak")).exists()) {
                    byte[] readFully = new AtomicFile(file).readFully();
                    // 29 is the 12-byte IV plus the 16-byte (128-bit) tag plus at least one data
                    // byte.
                    if (readFully.length < 29) {
                        String string = this.context.getString(R.string.vault_damaged);
                        string.getClass();
                        throw new IllegalArgumentException(string.toString());
                    }
                    // Stored layout: 12-byte IV followed by the ciphertext and tag.
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 2 is Cipher.DECRYPT_MODE, with the IV taken from the first 12 bytes.
                    cipher.init(2, getOrCreateKeyStoreKey(), new GCMParameterSpec(128, ArrayUtilsKt.copyOfRange(readFully, 0, 12)));
                    byte[] bytes = name.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    // The name must match the one used when writing, or doFinal fails tag
                    // verification.
                    cipher.updateAAD(bytes);
                    int length = readFully.length;
                    return cipher.doFinal(readFully, 12, length - 12);
                }
            }
            return null;
        } catch (Throwable throwable) {
            // Checked cipher and keystore exceptions escape unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reentrant locking lets this synchronized method call the synchronized read and write
     * methods. A missing file yields 32 bytes from SecureRandom, which are stored before being
     * returned.
     */
    public final synchronized byte[] getOrCreateKey(String name) {
        byte[] key;
        key = readEncrypted(name);
        if (key == null) {
            key = new byte[32];
            new SecureRandom().nextBytes(key);
            writeEncrypted(name, key);
        }
        return key;
    }

    public final SecretKey getOrCreateKeyStoreKey() throws InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException {
        KeyStore keyStore = (KeyStore) this.keyStoreLazy.getValue();
        String str = this.keyAlias;
        Key key = keyStore.getKey(str, null);
        SecretKey secretKey = null;
        SecretKey storedKey = key instanceof SecretKey ? (SecretKey) key : null;
        // An existing key under the alias is reused.
        if (storedKey != null) {
            return storedKey;
        }
        File[] listFiles = getDirectory().listFiles();
        boolean empty = true;
        if ((listFiles == null ? new File[0] : listFiles).length != 0) {
            empty = false;
        }
        // A new key is only generated while the vault holds no files.
        if (empty) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 combines encrypt (1) and decrypt (2), and the key is limited to GCM
            // without padding.
            keyGenerator.init(new KeyGenParameterSpec.Builder(str, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
            SecretKey generateKey = keyGenerator.generateKey();
            generateKey.getClass();
            return generateKey;
        }
        String string = this.context.getString(R.string.keystore_missing);
        string.getClass();
        // Files exist but their key is gone, so no replacement key is generated; the
        // keystore_missing text goes to ErrorLogger.fail.
        ErrorLogger.fail(string);
        return secretKey;
    }

    public final synchronized void writeEncrypted(String name, byte[] plaintext) {
        try {
            plaintext.getClass();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the cipher chooses one and getIV
            // reads it back.
            cipher.init(1, getOrCreateKeyStoreKey());
            byte[] bytes = name.getBytes(Charsets.UTF_8);
            bytes.getClass();
            cipher.updateAAD(bytes);
            File file = new File(getDirectory(), name);
            byte[] iv = cipher.getIV();
            iv.getClass();
            byte[] ciphertext = cipher.doFinal(plaintext);
            ciphertext.getClass();
            // payload is the IV followed by the ciphertext, which is the layout readEncrypted
            // expects.
            byte[] payload = Arrays.copyOf(iv, iv.length + ciphertext.length);
            System.arraycopy(ciphertext, 0, payload, iv.length, ciphertext.length);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            AtomicFile atomicFile = new AtomicFile(file);
            FileOutputStream stream = atomicFile.startWrite();
            try {
                stream.write(payload);
                atomicFile.finishWrite(stream);
            } catch (Exception e) {
                // failWrite drops the partial write and leaves the previous content in place
                // before the error is rethrown.
                atomicFile.failWrite(stream);
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast means nothing is checked at runtime; the RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
