package unnamed;

/**
 * The settings screens' shared pieces. settingsGroup lays out a group of Setting rows: an optional
 * title, then each row with its title, value and supporting text, then the footer content. A row
 * with onClick runs it when clicked; a row with a checked state flips it through onChecked.
 */
public class ExportStateHelper {
    /** The build's version name (BuildConfig.VERSION_NAME). */
    public static final String VERSION_NAME = "1.0";

    /** Read by the recovery-key card (RecoveryKeyExporter2) as it starts drawing. */
    public static final java.util.Set sharedSet = new java.util.LinkedHashSet();

    /** A size by size QR code of text, black on white (the recovery-key card's). */
    public static android.graphics.Bitmap createQrBitmap(int size, String text) {
        com.google.zxing.common.BitMatrix matrix;
        try {
            matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
            }
        }
        return android.graphics.Bitmap.createBitmap(pixels, size, size, android.graphics.Bitmap.Config.ARGB_8888);
    }

    public static String appVersion() {
        return VERSION_NAME;
    }

    public static void settingsGroup(String title, Object subtitle, Setting[] items, Object footer, float topPadding,
            Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1630496211);
        if (title != null) TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 0, 0, 131070);
        for (int i = 0; i < items.length; i++) {
            // A row left out (null, as Account Security's third) is skipped.
            if (items[i] == null) continue;
            composer.startMovableGroup(-1630496212, i);
            settingRow(items[i], composer);
            composer.endGroup();
        }
        if (footer != null) ((kotlin.jvm.functions.Function2) footer).invoke(composer, 0);
        composer.endReplaceGroup();
    }

    static void settingRow(Setting setting, Composer composer) {
        ModifierElement row = new ModifierElement(ModifierCompanion.INSTANCE);
        if (setting.enabled && setting.onClick != null) {
            row.onClick = setting.onClick;
        } else if (setting.enabled && setting.checked != null && setting.onChecked != null) {
            boolean next = !setting.checked;
            row.onClick = () -> setting.onChecked.invoke(next);
        }
        composer.startNode();
        if (composer.inserting) composer.createNode(null);
        else composer.useNode();
        ComposeSetter.set(null, composer, row);
        composer.currentNode().checked = setting.checked;
        composer.currentNode().image = setting.icon;
        TextComposables.text(setting.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                0, 0, 131070);
        // Beside the title, its marks: a badge (needs setting up) or dot, and a good (\u2713) or bad (\u26A0) state.
        String marks = (setting.badge ? "!" : "") + (setting.dot ? "\u2022" : "")
                + (setting.good == null ? "" : setting.good ? "\u2713" : "\u26A0");
        if (!marks.isEmpty()) TextComposables.text(marks, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 131070);
        if (setting.value != null) TextComposables.text(setting.value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070);
        if (setting.supporting != null) TextComposables.text(setting.supporting, null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        if (setting.action != null && setting.onAction != null) {
            // The row's own button (an icon and its label), beside the row's click or switch.
            ModifierElement button = new ModifierElement(ModifierCompanion.INSTANCE);
            button.onClick = setting.onAction;
            TextComposables.text((String) setting.action.Y, button, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 131070);
        }
        composer.endNode();
    }
    /** A page's only line when it has nothing to list (no crash reports, no contacts yet). */
    public static void emptyMessage(String text, Composer composer, int changed) {
        TextComposables.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070);
    }

    /** One stored crash report, as its text. */
    public static void crashReportItem(String report, Composer composer, int changed) {
        TextComposables.text(report, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070);
    }

    /** The "Licenses" page: the app's licence and those of what it includes. */
    public static void licensesScreen(int changed, Composer composer) {
        emptyMessage(StringResources.stringResource(app.jalvero.android.floss.R.string.ui_yo_is_mit_licensed_this_app_includes_libsignal_licensed_unde, composer), composer, 0);
        emptyMessage(StringResources.stringResource(app.jalvero.android.floss.R.string.ui_montserrat_sil_open_font_license_androidx_kotlin_jna_okhttp_, composer), composer, 0);
    }

    /** A page drawn as its header, then its body (both composable bodies). */
    public static void screenHost(Object header, Object body, Composer composer, int changed) {
        ((kotlin.jvm.functions.Function2) header).invoke(composer, 0);
        ((kotlin.jvm.functions.Function2) body).invoke(composer, 0);
    }

    /** The launcher icons AccountRecovery.setAppIcon knows, the default first. */
    static final String[] APP_ICONS = {"Default", "Negative", "Original", "OG2014", "Lilac2015"};

    /** The "Appearance" page: one checkable row per launcher icon; a row hands its icon to onIcon. */
    public static void appearanceSection(String appIcon, ko1 onIcon, Composer composer, int changed) {
        String current = appIcon == null ? APP_ICONS[0] : appIcon;
        Setting[] rows = new Setting[APP_ICONS.length];
        for (int i = 0; i < APP_ICONS.length; i++) {
            String icon = APP_ICONS[i];
            rows[i] = new Setting(icon, null, null, null, icon.equals(current), false, false, null, false, null, null, null,
                    null, new ActionRunnable() {
                        @Override
                        public Object invoke() {
                            // Default is no variant (AccountRecovery.setAppIcon).
                            return onIcon.c(icon.equals(APP_ICONS[0]) ? null : icon);
                        }
                    }, 32718);
        }
        settingsGroup(null, null, rows, null, 0.0F, composer, 54, 24);
    }

    /** The "Status" page: whether the app is connected to its hub, and the error it last met. */
    public static void statusSection(Object navigator, AppState state, boolean connected, ko1 onOpen, Composer composer,
            int changed) {
        String status = StringResources.stringResource(connected ? app.jalvero.android.floss.R.string.ui_connected
                : app.jalvero.android.floss.R.string.ui_waiting, composer);
        Setting row = new Setting(StringResources.stringResource(app.jalvero.android.floss.R.string.ui_status, composer),
                null, status, state.error, null, false, false, connected, false, null, null, null, null, null, 65266);
        settingsGroup(null, null, new Setting[] {row}, null, 0.0F, composer, 54, 24);
    }

    /** The Account page's contacts count ("part of total"): the pair the count state holds, or null while unknown. */
    public static ze3 countSummary(t23 countState) {
        return (ze3) countState.getValue();
    }

    /** The "Contact Us" page's support thread: each message's text, oldest first (none before the first reply). */
    public static void supportThreadView(Object navigator, uniffi.yo.SupportThread thread, ko1 onThread, Composer composer,
            int changed) {
        if (thread == null) return;
        for (uniffi.yo.SupportMessage message : thread.getMessages()) emptyMessage(message.getText(), composer, 0);
    }

    private static k22 sendIcon;

    /** The "Contact Us" message field and its send button (disabled while sending or while the message is blank). */
    public static void supportMessageField(String message, ko1 onChange, boolean enabled, io1 onSend, Composer composer,
            int changed) {
        FloatMath.textField(message, onChange, null, enabled, null, null, null, null, null, null, false, 0, 0, null, null,
                composer, 0, 0);
        if (sendIcon == null) sendIcon = new k22("AutoMirrored.Filled.Send", java.util.List.of());
        IconSlot content = new IconSlot(-1630496213, true, (kotlin.jvm.functions.Function2<Object, Object, Object>)
                (c, flags) -> {
                    IconComposables.icon(sendIcon, null, null, 0L, (Composer) c, 0, 0);
                    return kotlin.Unit.INSTANCE;
                });
        Buttons.button(onSend, null, enabled && !message.isBlank(), null, null, null, content, composer, 0, 0);
    }

    private static String text(uniffi.yo.ProductText key) {
        return ProductTexts.text(key);
    }

    private static ActionRunnable run(kotlin.jvm.functions.Function0<Object> body) {
        return new ActionRunnable() {
            @Override
            public Object invoke() {
                return body.invoke();
            }
        };
    }

    /** The Profile page's header: your name and your profile link; clicking it opens your account (onEdit). */
    public static void profileHeader(AppState state, io1 onEdit, io1 onUpdate, Object arrangement, boolean compact,
            Composer composer, int changed, int defaults) {
        String name = state.username == null ? "" : state.username;
        Setting row = new Setting(name, null, YoScreens.buildProfileUrl(name), null, null, false, false, null, false, null,
                null, null, null, onEdit, 32762);
        settingsGroup(null, null, new Setting[] {row}, null, 0.0F, composer, 54, 24);
    }

    /** The pages the Profile page links to, by the titles SettingsDetailContent draws them for. */
    static final String[] PROFILE_PAGES = {"Account", "Appearance", "Encryption", "Help", "Contact Us", "Crash Reports"};

    /**
     * The Profile page's links (Account carries a badge while the account needs setting up), the backup
     * prompt while it shows (switched off, it is dismissed), and Done, which leaves the settings (onBack).
     */
    public static void profileFooter(AppState state, AccountRecovery viewModel, ko1 onOpen, io1 onBack, Composer composer,
            int changed) {
        Setting[] rows = new Setting[PROFILE_PAGES.length];
        for (int i = 0; i < rows.length; i++) {
            String page = PROFILE_PAGES[i];
            rows[i] = new Setting(page, null, null, null, null, i == 0 && state.needsSetup(), false, null, false, null, null,
                    null, null, run(() -> onOpen.c(page)), 32702);
        }
        settingsGroup(null, null, rows, null, 0.0F, composer, 54, 24);
        if (state.googleBackup) {
            Setting prompt = new Setting(text(uniffi.yo.ProductText.ACCOUNT_BACKUP), null, null, null, true, false, false,
                    null, false, null, null, null, new SettingsAction(viewModel, null, null, 5), null, 49132);
            settingsGroup(null, null, new Setting[] {prompt}, null, 0.0F, composer, 54, 24);
        }
        Setting done = new Setting(text(uniffi.yo.ProductText.DONE), null, null, null, null, false, false, null, false, null,
                null, null, null, onBack, 32766);
        settingsGroup(null, null, new Setting[] {done}, null, 0.0F, composer, 54, 24);
    }

    /** Account Security's backup item: where the account can be recovered from (the recovery key saved or not). */
    public static Setting accountRecoveryItem(AccountRecovery viewModel, Composer composer) {
        AppState state = viewModel.getStateFlow().getValue();
        int ways = !state.secured ? app.jalvero.android.floss.R.string.ways_only_this
                : state.recoverySaved ? app.jalvero.android.floss.R.string.ways_saved
                : app.jalvero.android.floss.R.string.ways_not_confirmed;
        return new Setting(text(uniffi.yo.ProductText.ACCOUNT_BACKUP), null, StringResources.stringResource(ways, composer),
                null, null, false, false, state.secured, false, null, null, null, null, null, 65274);
    }

    /**
     * The "Delete Account" page: your username is typed to confirm; the delete row (onDelete) is enabled
     * once it matches.
     */
    public static void deleteAccountSection(Object navigator, AppState state, boolean passkeyOn, io1 onDelete,
            Composer composer, int changed) {
        Object typed = composer.rememberedValue();
        if (typed == ComposerCompanion.EMPTY) {
            typed = MutableStateFactory.create("");
            composer.updateRememberedValue(typed);
        }
        t23 confirm = (t23) typed;
        emptyMessage(StringResources.stringResource(app.jalvero.android.floss.R.string.delete_account_confirm, composer),
                composer, 0);
        FloatMath.textField((String) confirm.getValue(), (ko1) value -> {
            confirm.setValue(value);
            return kotlin.Unit.INSTANCE;
        }, null, true, null, null, null, null, null,
                null, false, 0, 0, null, null, composer, 0, 0);
        boolean matches = confirm.getValue().equals(state.username);
        Setting delete = new Setting("Delete Account", null, null, null, null, false, false, null, matches, null, null, null,
                null, onDelete, 31230);
        settingsGroup(null, null, new Setting[] {delete}, null, 0.0F, composer, 54, 24);
    }

    /** The "Encryption" page: each contact whose key changed, to confirm (while connected). */
    public static void encryptionSection(ShareIntentViewModel navigator, boolean connected, Composer composer, int changed) {
        AccountRecovery controller = navigator.dispatcher;
        java.util.ArrayList<Setting> rows = new java.util.ArrayList<>();
        for (Friend friend : controller.getStateFlow().getValue().friends) {
            if (!friend.keyChanged) continue;
            rows.add(new Setting(friend.name, null, text(uniffi.yo.ProductText.CONFIRM_NEW_KEY), null, null, false, false,
                    false, connected, null, null, null, null, new SettingsAction(controller, friend, null, 3), 31482));
        }
        settingsGroup(null, null, rows.toArray(new Setting[0]), null, 0.0F, composer, 54, 24);
    }

    /**
     * A contact's page: its safety number and verified switch, its undo switch, clearing the conversation,
     * and confirming its new key when it changed. The details are loaded once, on the first pass.
     */
    public static void contactDetailScreen(ShareIntentViewModel navigator, Friend friend, Composer composer, int changed) {
        AccountRecovery controller = navigator.dispatcher;
        Object loaded = composer.rememberedValue();
        if (loaded == ComposerCompanion.EMPTY) {
            loaded = MutableStateFactory.create(null);
            composer.updateRememberedValue(loaded);
            new SettingsAction(controller, friend, (t23) loaded, 4).a();
        }
        t23 details = (t23) loaded;
        ContactDetails shown = (ContactDetails) details.getValue();
        java.util.ArrayList<Setting> rows = new java.util.ArrayList<>();
        rows.add(new Setting(friend.name, null, friend.user, null, null, false, false, null, false, null, null, null, null,
                null, 65530));
        if (shown != null && shown.getSafetyNumber() != null) {
            rows.add(new Setting(StringResources.stringResource(app.jalvero.android.floss.R.string.safety_number, composer),
                    null, shown.getSafetyNumber(), null, null, false, false, null, false, null, null, null, null, null, 65530));
            rows.add(new Setting(StringResources.stringResource(app.jalvero.android.floss.R.string.contact_verified, composer),
                    null, null, null, shown.getContact() != null && shown.getContact().getVerified(), false, false, null,
                    false, null, null, null, new SettingsAction(controller, friend, details, 0), null, 49132));
        }
        if (friend.keyChanged) rows.add(new Setting(text(uniffi.yo.ProductText.CONFIRM_NEW_KEY), null, null, null, null,
                false, false, null, false, null, null, null, null, new SettingsAction(controller, friend, details, 3), 32766));
        rows.add(new Setting(StringResources.stringResource(app.jalvero.android.floss.R.string.undo_yo, composer), null,
                null, null, friend.undo, false, false, null, false, null, null, null, new SettingsAction(controller, friend,
                null, 1), null, 49132));
        rows.add(new Setting(StringResources.stringResource(app.jalvero.android.floss.R.string.clear_conversation, composer),
                null, null, null, null, false, false, null, false, null, null, null, null, new SettingsAction(controller,
                friend, null, 2), 32766));
        settingsGroup(null, null, rows.toArray(new Setting[0]), null, 0.0F, composer, 54, 24);
    }

    /** The text of the QR code in a picked image (PrepareHeicCoroutine kind 1), createQrBitmap's reverse; null when it holds none. */
    public static String fromBitmap(android.graphics.Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(width, height, pixels)));
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(image).getText();
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
    }
}
