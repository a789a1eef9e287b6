/*
 * A single class serves as three composable bodies selected by $classId, which together form the
 * scan screen. Other kinds call scanScreen with content and onBack. Kind 0 emits a surface whose
 * body is a kind 1 instance sharing the same onBack and content. Kind 1 builds a column holding a
 * row with the scan_qr title and content passed to br.g, followed by the QR scanner.
 */
package unnamed;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;

public final class ScanScreenLambda implements bq1 {
    /**
     * Values 0 and 1 select their own branches; any other value takes the default branch.
     */
    public final byte $classId;
    public np1 onBack;
    public lp1 content;

    public ScanScreenLambda(byte classId) {
        this.$classId = classId;
    }

    @Override
    public final Object g(Object p1, Object p2) {
        switch (this.$classId) {
            case 0: {
                er1 $this$LinearLayout = (er1) p1;
                int changed = (Integer) p2;
                // T receives the low bit and whether (changed & 3) != 2; when it returns false, W
                // is called and nothing is emitted. For example, changed 2 passes 0 and false.
                if (!$this$LinearLayout.T(changed & 1, (changed & 3) != 2)) {
                    $this$LinearLayout.W();
                    break;
                } else {
                    // A new kind 1 instance carries onBack and content; the fence orders these
                    // writes before the instance is handed to al.o0.
                    ScanScreenLambda surfaceContent = new ScanScreenLambda((byte) 1);
                    surfaceContent.onBack = onBack;
                    surfaceContent.content = content;
                    VarHandle.storeStoreFence();
                    du4.a(vj4.c, null, 0L, 0L, 0.0F, 0.0F, null, al.o0(-1963622867, surfaceContent, $this$LinearLayout), $this$LinearLayout, 12582918, 126);
                    break;
                }
            }
            case 1: {
                er1 $this$Surface = (er1) p1;
                int changed = (Integer) p2;
                if (!$this$Surface.T(changed & 1, (changed & 3) != 2)) {
                    $this$Surface.W();
                    break;
                } else {
                    mz2 fillModifier = r92.q0(vj4.c);
                    lg0 columnPolicy = kg0.a(e85.c, j4.o0, $this$Surface, 0);
                    // Long.hashCode of U is stored into the node as its F0 value.
                    int saveableState = Long.hashCode($this$Surface.U);
                    ui3 saveableStateRegistry = $this$Surface.l();
                    mz2 columnModifier = e85.e0($this$Surface, fillModifier);
                    jj0.i.getClass();
                    // h0 begins the column node; T chooses k with af2.S0 when set and q0
                    // otherwise, and this must happen before the E0, D0, F0 and C0 values are set.
                    $this$Surface.h0();
                    if ($this$Surface.T) {
                        $this$Surface.k(af2.S0);
                    } else {
                        $this$Surface.q0();
                    }
                    x92.R(j4.E0, $this$Surface, columnPolicy);
                    x92.R(j4.D0, $this$Surface, saveableStateRegistry);
                    x92.R(j4.F0, $this$Surface, Integer.valueOf(saveableState));
                    x92.M($this$Surface);
                    x92.R(j4.C0, $this$Surface, columnModifier);
                    mz2 baseModifier = vj4.a;
                    // The row's modifier comes from yq2.F applied to baseModifier with 16.0f.
                    mz2 align = yq2.F(baseModifier, 16.0f);
                    j64 layoutAlignment = h64.a(e85.f, j4.l0, $this$Surface, 6);
                    int saveableState2 = Long.hashCode($this$Surface.U);
                    ui3 saveableStateRegistry2 = $this$Surface.l();
                    mz2 rowModifier = e85.e0($this$Surface, align);
                    $this$Surface.h0();
                    if ($this$Surface.T) {
                        $this$Surface.k(af2.S0);
                    } else {
                        $this$Surface.q0();
                    }
                    x92.R(j4.E0, $this$Surface, layoutAlignment);
                    x92.R(j4.D0, $this$Surface, saveableStateRegistry2);
                    l30.r(saveableState2, $this$Surface, j4.F0, $this$Surface);
                    x92.R(j4.C0, $this$Surface, rowModifier);
                    String title = y72.x(R.string.scan_qr, $this$Surface);
                    z05.b(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((gs2) $this$Surface.j(is2.a)).b.g, $this$Surface, 0, 0, 131070);
                    // The mi0 is built once and cached in the static s92.i, so later calls reuse
                    // the same instance.
                    mi0 weightHelper = s92.i;
                    if (weightHelper == null) {
                        ComposeLambda label = new ComposeLambda((byte) 26);
                        weightHelper = s92.i = new mi0(-460480778, false, label);
                    }
                    br.g(content, null, false, null, null, null, weightHelper, $this$Surface, 805306368, 510);
                    // This p(true) closes the row, and the one after the scanner closes the
                    // column, matching the two h0 calls.
                    $this$Surface.p(true);
                    ScanComposables.qrScanner(baseModifier.d(new ug2(1.0f, true)), false, onBack, $this$Surface, 0, 2);
                    $this$Surface.p(true);
                    break;
                }
            }
            default: {
                er1 $this$AppTheme = (er1) p1;
                ((Integer) p2).getClass();
                // p2 is only null-checked; bc2.V(7) is passed as the last argument.
                ScanComposables.scanScreen(content, onBack, $this$AppTheme, bc2.V(7));
                break;
            }
        }
        return n95.a;
    }
}
