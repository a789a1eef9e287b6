/*
 * Writes a user's recovery key to an output stream in one of two forms chosen by kind. Kind 0
 * writes a UTF-8 string resource filled with the profile's username and the key in space-separated
 * four-character groups. Any other kind draws a PNG card with the username, a header, a QR code of
 * the key, the key in a grid of four-character groups and two notice lines. invoke builds a fresh
 * instance with this receiver and profile, puts the stream and key in it, then calls invokeSuspend
 * once directly. invokeSuspend never returns the suspended marker, and checked exceptions leave it
 * unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.jalvero.android.floss.R;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.Charsets;

public final class RecoveryKeyExporter2 extends SuspendLambda implements ContentFunction {
    /**
     * Must be a Resources for kind 0 and a Context for any other kind, since each path casts it.
     */
    public final Object receiver;
    public final AppState profile;
    public final byte kind;
    /**
     * output and recoveryKey are filled by invoke only on the copy it builds, so they stay null on
     * the instance invoke is called on.
     */
    public OutputStream output;
    public String recoveryKey;

    public RecoveryKeyExporter2(Object p1, AppState c, StateHolder2 kHoldFiles, byte kind) {
        // 3 is the arity matching invoke's three parameters.
        super(3, kHoldFiles);
        this.kind = kind;
        receiver = p1;
        profile = c;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        var obj = Unit.INSTANCE;
        AppState profile = this.profile;
        Object receiver = this.receiver;

        switch (kind) {
            case 0: {
                OutputStream output = (OutputStream) p1;
                String recoveryKey = (String) p2;
                StateHolder2 kHoldFiles = (StateHolder2) p3;
                // A new instance per call keeps this call's stream and key out of the shared
                // fields of the instance being invoked.
                var roComp = new RecoveryKeyExporter2((Resources) receiver, (AppState) profile, (StateHolder2) kHoldFiles, (byte) 0);
                roComp.output = output;
                roComp.recoveryKey = recoveryKey;
                // The result is ignored because both paths finish without suspending and return
                // Unit.
                roComp.invokeSuspend(obj);
                return Unit.INSTANCE;
            }

            default: {
                OutputStream output = (OutputStream) p1;
                String recoveryKey = (String) p2;
                StateHolder2 kHoldFiles = (StateHolder2) p3;
                var roComp = new RecoveryKeyExporter2((Context) receiver, (AppState) profile, (StateHolder2) kHoldFiles, (byte) 1);
                roComp.output = output;
                roComp.recoveryKey = recoveryKey;
                roComp.invokeSuspend(obj);
                return Unit.INSTANCE;
            }

        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte kind = this.kind;
            AppState c = this.profile;
            Object res = this.receiver;

            String sString1;
            OutputStream output;
            String recoveryKey;

            switch(kind) {
                case 0:
                    output = this.output;
                    recoveryKey = this.recoveryKey;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                    ResultUtils.throwOnFailure(obj);
                    Resources rRes_nested = (Resources) res;

                    String for_recovery_key_for_yo_nest;
                    String sUsername = c.username;

                    String sRecoveryKeySpaces = (String) IterableJoiner.joinToString(
                            StringTrimmer.chunked(recoveryKey, 4),
                            " ",
                            null, null, null, 62);
                    // A missing username becomes an empty string so the resource format still gets
                    // an argument.
                    String sUserName = sUsername!=null?sUsername:"";


                    for_recovery_key_for_yo_nest = rRes_nested.getString(
                            R.string.ui_yo_recovery_key_for, sUserName, sRecoveryKeySpaces);

                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = for_recovery_key_for_yo_nest.getBytes(charset);
                    // The bytes are written with no trailing newline, and the stream is neither
                    // flushed nor closed here; the caller keeps ownership.
                    output.write(bytes);
                    return Unit.INSTANCE;

                default:
                    output = this.output;
                    recoveryKey = this.recoveryKey;

                    coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(obj);
                    Context cRes_nested = (Context) res;
                    sUsername = c.username;
                    sString1 = sUsername!=null?sUsername:"";
                    Set helperSet = ExportStateHelper.sharedSet;
                    // These getClass calls act as null checks: a null context or key throws
                    // NullPointerException before any bitmap is allocated.
                    cRes_nested.getClass();
                    recoveryKey.getClass();

                    // The card is 1170 pixels wide and 1320 tall; every drawText y below is a text
                    // baseline in these pixels.
                    int i = 1170; int i2 = 1320;
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapCreateBitmap);
                    canvas.drawColor(-6596170);
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                    Paint paint = new Paint(1);
                    paint.setColor(-1);

                    Typeface typefaceGet = TypefaceProvider.get(cRes_nested);
                    paint.setTypeface(typefaceGet);
                    // 24 * 5.5 gives a 132-pixel title size.
                    float f = 24*5.5F;
                    paint.setTextSize(f);

                    canvas.drawText("Yo", 90.0F, 190.0F, paint);
                    paint.setTextSize(66.0F);

                    canvas.drawText(sString1, 90.0F, 300.0F, paint);
                    String sRecoveryKey = cRes_nested.getString(R.string.ui_recovery_key);

                    // 470 is the baseline of the recovery key header
                    canvas.drawText(sRecoveryKey, 90.0F, 470.0F, paint);
                    Bitmap bitmapCreateQrBitmap = ExportStateHelper.createQrBitmap(330, recoveryKey);

                    // 750 is QRCode X0; 270 is QRCode Y0
                    canvas.drawBitmap(bitmapCreateQrBitmap, 750.0F, 270.0F, null);
                    // drawBitmap has already copied the QR pixels into the card, so the QR bitmap
                    // can be freed at once.
                    bitmapCreateQrBitmap.recycle();

                    // the recovery key in groups of 4 characters
                    Typeface monospace = Typeface.MONOSPACE;
                    paint.setTypeface(monospace);
                    paint.setTextSize(62.0F);
                    ArrayList<String> listChunked_nested = (ArrayList) StringTrimmer.chunked(recoveryKey, 4);
                    // i_nest is the group's placement index and i2_nested its list position; both
                    // go up by one per group.
                    int i_nest = 0; int i2_nested = 0;
                    int itr_nested = listChunked_nested.size();
                    while (true) {
                        if (i2_nested < itr_nested) {
                            Object obj_nested = listChunked_nested.get(i2_nested);
                            i2_nested++;
                            // Example: group index 5 lands in column 5 % 4 = 1 and row 5 / 4 = 1,
                            // so x = 1 * 260 + 90 = 350 and y = 1 * 100 + 710 = 810.
                            int objNext_nested = i_nest;
                            i_nest++;
                            if (objNext_nested < 0) {
                                // If this call returns, throw null raises NullPointerException, so
                                // no group is drawn at a negative index.
                                IndexChecks.throwIndexOverflow();
                                throw null;
                            }
                            // 4 groups per row, 260 apart horizontally; rows 100 apart starting at y=710
                            canvas.drawText((String) obj_nested, (objNext_nested % 4 * 260) + 90.0F, (objNext_nested / 4 * 100) + 710.0F, paint);
                        } else {
                            // Reached once every group is drawn; the two notice lines at baselines
                            // 1170 and 1220 fit within the 1320 height.
                            paint.setTypeface(Typeface.DEFAULT);
                            paint.setTextSize(34.0F);
                            String sUse_this_recovery_keyTo_sign_in_t = cRes_nested.getString(R.string.ui_use_this_recovery_key_to_sign_in_to_yo_on_a_new_phone);
                            canvas.drawText(sUse_this_recovery_keyTo_sign_in_t, 90.0F, 1170.0F, paint);
                            String sKeep_it_safeAndDont_share_it = cRes_nested.getString(R.string.ui_keep_it_safe_and_don_t_share_it);
                            canvas.drawText(sKeep_it_safeAndDont_share_it, 90.0F, 1220.0F, paint);
                            try {
                                // PNG is lossless, so Android ignores the quality of 100; a false
                                // return becomes an IllegalStateException, and the finally block
                                // frees the card whether compress succeeds, fails or throws.
                                if (!bitmapCreateBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                return Unit.INSTANCE;
                            } finally {
                                bitmapCreateBitmap.recycle();
                            }
                        }
                    }

            }
        } catch (Throwable thrown) {
            // This lets an IOException from output.write reach the caller as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as from OutputStream.write) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
