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
        if (setting.value != null) TextComposables.text(setting.value, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070);
        if (setting.supporting != null) TextComposables.text(setting.supporting, null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        composer.endNode();
    }
}
