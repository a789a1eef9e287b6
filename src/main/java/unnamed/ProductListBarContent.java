/*
 * Draws the content of a list bar for one item, which is either a single entry or a group. It
 * shows a title, an optional photos-waiting row and a last-activity row with a direction icon,
 * then action buttons. When item.group is null it shows block, one report button per ReportReason
 * entry, and remove; otherwise it shows members, rename and leave. Click handlers and the activity
 * value are read from composer.Q() and compared to the pj0.a marker. They are rebuilt only when
 * their inputs are flagged as changed or nothing is stored yet. All states and callbacks come from
 * the public fields.
 */
package unnamed;

import android.content.res.Resources;

import app.jalvero.android.floss.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import uniffi.yo.ListKind;
import uniffi.yo.ProductDirection;
import uniffi.yo.ProductLastActivity;
import uniffi.yo.ReportReason;
import uniffi.yo.YoKt;

/**
 * No constructor sets these fields, so whoever builds this lambda must assign them. f reads every
 * one at entry, so a null item fails there with a NullPointerException.
 */
public final class ProductListBarContent implements ap1 {
    public Friend item;
    public Resources resources;
    public AccountRecovery controller;
    public io1 onRemoved;
    public t23 activityState;
    public t23 pendingPhotos;
    public t23 menuVisible;
    public un5 scope;
    public t23 reporting;
    public t23 reportStatus;
    public t23 reportNotice;
    public t23 membersVisible;
    public t23 renameState;

    @Override
    public final Object f(Object o, Object o1, Object o2) {
        Friend item = this.item;
        String groupId = item.group;
        String name = item.name;
        Resources resources = this.resources;
        AccountRecovery controller = this.controller;
        io1 onRemoved = this.onRemoved;
        on4 activityState = this.activityState;
        on4 pendingPhotos = this.pendingPhotos;
        t23 menuVisible = this.menuVisible;
        un5 scope = this.scope;
        t23 reporting = this.reporting;
        t23 reportStatus = this.reportStatus;
        t23 reportNotice = this.reportNotice;
        t23 membersVisible = this.membersVisible;
        t23 renameState = this.renameState;
        // The first argument o is unused; o1 is the composer and o2 the changed flags.
        bq1 composer = (bq1) o1;
        int changed = (Integer) o2;
        // If T returns false the whole body is skipped and W is called instead. The second
        // argument is false only when the 0x11 bits of changed equal exactly 16: changed 16 gives
        // 16 & 0x11 = 16, so false, while 17 gives 17, so true.
        if (composer.T(changed & 1, (changed & 0x11) != 16)) {
            jy2 modifier = cu3.J(pb0.U(ei4.a, pb0.K(composer)), 16.0F, 0.0F, 2);
            kg0 measurePolicy = jg0.a(o65.c, j4.o0, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            nh3 locals = composer.l();
            jy2 materialized = vp2.c0(composer, modifier);
            composer.h0();
            if (composer.T) {
                composer.k(ce2.S0);
            } else {
                composer.q0();
            }
            xc2.L(j4.E0, composer, measurePolicy);
            xc2.L(j4.D0, composer, locals);
            Integer keyHashValue = keyHash;
            xc2.L(j4.F0, composer, keyHashValue);
            xc2.G(composer);
            xc2.L(j4.C0, composer, materialized);
            // The group flag comes from groupId != null, the same test that picks the button
            // layout further down.
            String title = YoKt.listBarTitle(name, groupId != null, item.bot);
            String id = item.key;
            gy2 companion = gy2.a;
            hz4.b(title, cu3.L(companion, 8.0F, 0.0F, 0.0F, 16.0F, 6), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((cr2) composer.j(er2.a)).b.f, composer, 48, 0, 131068);
            // Both timestamps are looked up by item.key in the current AppState maps, and either
            // may be null when its map has no entry.
            Long lastSent = (Long) ((AppState) activityState.getValue()).lastSent.get(id);
            Long lastReceived = (Long) ((AppState) activityState.getValue()).lastReceived.get(id);
            boolean timesChanged = composer.f(lastSent) | composer.f(lastReceived);
            Object remembered = composer.Q();
            mz empty = pj0.a;
            // The activity value is recomputed only when composer.f flags one of the timestamps or
            // the slot still holds the pj0.a marker. System.currentTimeMillis() is captured only
            // at that moment, so the stored text keeps that time until a timestamp is flagged
            // again.
            if (timesChanged || remembered == empty) {
                remembered = YoKt.productLastActivity((Long) ((AppState) activityState.getValue()).lastSent.get(id),
                        (Long) ((AppState) activityState.getValue()).lastReceived.get(id), System.currentTimeMillis(),
                        ProductTextLookup.INSTANCE);
                composer.n0(remembered);
            }
            // text and direction below both come from this stored value, so they change only when
            // it is recomputed.
            ProductLastActivity activity = (ProductLastActivity) remembered;
            // Pending photos are keyed by item.listKey(). count ends at 0 for a missing entry or a
            // YO entry, and otherwise takes timer.count.
            ExpiryTimer timer = (ExpiryTimer) ((Map) pendingPhotos.getValue()).get(item.listKey());
            int count;
            if (timer != null) {
                // Plain yo lists never show waiting photos.
                if (timer.kind == ListKind.YO) {
                    timer = null;
                }
                if (timer != null) {
                    count = timer.count;
                } else {
                    count = 0;
                }
            } else {
                count = 0;
            }
            Setting photosButton;
            // Only a positive count yields a photos row. Otherwise photosButton stays null, and
            // that null is still placed first in the array given to settingsGroup. With a count of
            // 3, the plural resource gets 3 both as the quantity and as the format argument.
            if (count > 0) {
                String quantityString = resources.getQuantityString(R.plurals.photos_waiting, count, Integer.valueOf(count));
                k22 photoIcon = lb2.u();
                photosButton = new Setting(quantityString, photoIcon, null, null, null, false, false, null, false, null,
                        null, null, null, null, 64508);
            } else {
                photosButton = null;
            }
            String text = activity.getText();
            ProductDirection direction = activity.getDirection();
            k22 directionIcon;
            // Material icon vectors are built on first use and cached.
            switch (vv1.$SwitchMap$uniffi$yo$ProductDirection[direction.ordinal()]) {
                case 1:
                    {
                        // Case 1 keeps its icon in pp5.m1 and case 2 in o65.o, so each path is
                        // built only while that field is still null. Case 3 delegates to g72.H().
                        directionIcon = pp5.m1;
                        if (directionIcon != null) {
                            break;
                        }
                        j22 builder = new j22("Filled.ArrowUpward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        yl4 fill = new yl4(-72057594037927936L);
                        ww1 path = new ww1((byte) 1);
                        path.i(4.0F, 12.0F);
                        path.h(1.41F, 1.41F);
                        path.g(11.0F, 7.83F);
                        path.m(20.0F);
                        path.f(2.0F);
                        path.m(7.83F);
                        path.h(5.58F, 5.59F);
                        path.g(20.0F, 12.0F);
                        path.h(-8.0F, -8.0F);
                        path.h(-8.0F, 8.0F);
                        path.b();
                        j22.b(builder, path.a, fill);
                        directionIcon = builder.d();
                        pp5.m1 = directionIcon;
                        break;
                    }
                case 2:
                    directionIcon = o65.o;
                    if (directionIcon == null) {
                        j22 builder = new j22("Filled.ArrowDownward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        yl4 fill = new yl4(-72057594037927936L);
                        ww1 path = new ww1((byte) 1);
                        path.i(20.0F, 12.0F);
                        path.h(-1.41F, -1.41F);
                        path.g(13.0F, 16.17F);
                        path.m(4.0F);
                        path.f(-2.0F);
                        path.n(12.17F);
                        path.h(-5.58F, -5.59F);
                        path.g(4.0F, 12.0F);
                        path.h(8.0F, 8.0F);
                        path.h(8.0F, -8.0F);
                        path.b();
                        j22.b(builder, path.a, fill);
                        directionIcon = builder.d();
                        o65.o = directionIcon;
                    }
                    break;
                case 3:
                    directionIcon = g72.H();
                    break;
                default:
                    Colors.unreachable();
                    return null;
            }
            // The activity row always appears after the photos entry, with a null first argument,
            // unlike the report group, which passes its label there.
            ExportStateHelper.settingsGroup(null, null,
                    new Setting[]{photosButton,
                    new Setting(text, directionIcon, null, null, null, false, false, null, false, null, null, null, null,
                            null, 64508)},
                    null, 0.0F, composer, 54, 24);
            // This branch is wrapped between d0(55639275) and the p(false) at its end; the group
            // branch uses a different key.
            if (groupId == null) {
                composer.d0(55639275);
                String blockLabel = wb2.x(R.string.ui_block, composer);
                k22 blockIcon = vp2.K();
                // The block handler is stored once and never rebuilt because no input is checked.
                // It keeps the menuVisible object seen on the first run, so a later, different
                // menuVisible instance would not reach it.
                Object blockAction = composer.Q();
                if (blockAction == empty) {
                    ClickAction click = new ClickAction((byte) 8);
                    blockAction = click;
                    click.state = menuVisible;
                    composer.n0(blockAction);
                }
                Setting[] blockButtons = new Setting[1];
                io1 onBlock = (io1) blockAction;
                blockButtons[0] = new Setting(blockLabel, blockIcon, null, null, null, false, false, null, false, null,
                        null, null, null, onBlock, 32764);
                ExportStateHelper.settingsGroup(null, null, blockButtons, null, 0.0F, composer, 54, 24);
                String reportLabel = wb2.x(R.string.report, composer);
                // The report loop has its own d0(-275292307) and p(false) pair inside this branch.
                composer.d0(-275292307);
                Iterable entries = ReportReason.getEntries();
                int capacity = nf0.q0(entries, 10);
                ArrayList reportButtons = new ArrayList<>(capacity);
                // One Setting is added per ReportReason entry, in getEntries() order, and the vv1
                // map turns each entry into one of three label strings.
                for (ReportReason reason : (Iterable<ReportReason>) entries) {
                    int labelId;
                    switch (vv1.$SwitchMap$uniffi$yo$ReportReason[reason.ordinal()]) {
                        case 1:
                            labelId = R.string.report_spam;
                            break;
                        case 2:
                            labelId = R.string.report_abuse;
                            break;
                        case 3:
                            labelId = R.string.report_other;
                            break;
                        // A reason outside the three mapped cases makes f return null midway.
                        // Earlier report buttons may already be built at that point, but none has
                        // been shown.
                        default:
                            Colors.unreachable();
                            return null;
                    }
                    String reasonLabel = wb2.x(labelId, composer);
                    // All report buttons share this flag icon, which the first reason builds and
                    // caches in m82.k.
                    k22 flagIcon = m82.k;
                    if (flagIcon == null) {
                        j22 builder = new j22("Filled.Flag", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        yl4 fill = new yl4(-72057594037927936L);
                        ww1 path = new ww1((byte) 1);
                        path.i(14.4F, 6.0F);
                        path.g(14.0F, 4.0F);
                        path.e(5.0F);
                        path.n(17.0F);
                        path.f(2.0F);
                        path.n(-7.0F);
                        path.f(5.6F);
                        path.h(0.4F, 2.0F);
                        path.f(7.0F);
                        path.m(6.0F);
                        path.b();
                        j22.b(builder, path.a, fill);
                        flagIcon = builder.d();
                        m82.k = flagIcon;
                    }
                    // Report buttons stay disabled while a report is in flight.
                    boolean enabled = !(Boolean) reporting.getValue();
                    // A reason's handler is rebuilt when controller, item, the reason's ordinal,
                    // resources or scope is flagged as changed. reporting, reportStatus,
                    // menuVisible and reportNotice are not checked, so a reused handler keeps the
                    // instances it captured first.
                    boolean inputsChanged = composer.h(controller) | composer.h(item) | composer.d(reason.ordinal())
                            | composer.h(resources) | composer.h(scope);
                    Object reportAction = composer.Q();
                    if (inputsChanged || reportAction == empty) {
                        // Each action carries its own reason, so every button reports a different
                        // reason through the same controller.
                        ReportAction action = new ReportAction((byte) 0);
                        reportAction = action;
                        action.controller = controller;
                        action.reporting = reporting;
                        action.item = item;
                        action.reason = reason;
                        action.resources = resources;
                        action.scope = scope;
                        action.reportStatus = reportStatus;
                        action.menuVisible = menuVisible;
                        action.reportNotice = reportNotice;
                        composer.n0(reportAction);
                    }
                    io1 onReport = (io1) reportAction;
                    // enabled is read fresh on each run rather than stored in the handler, so the
                    // buttons follow reporting even when handlers are reused. Only report buttons
                    // pass it in the slot where the others pass false.
                    reportButtons.add(new Setting(reasonLabel, flagIcon, null, null, null, false, false, null, enabled,
                            null, null, null, null, onReport, 31740));
                }
                composer.p(false);
                // The list becomes an array and is copied once more by Arrays.copyOf. This group
                // is the only one given a title string, reportLabel.
                Setting[] reasonButtons = (Setting[]) reportButtons.toArray(new Setting[0]);
                ExportStateHelper.settingsGroup(reportLabel, null, Arrays.copyOf(reasonButtons, reasonButtons.length), null, 0.0F,
                        composer, 48, 24);
                String removeLabel = wb2.x(R.string.ui_remove, composer);
                k22 removeIcon = ar.A();
                // The remove handler is rebuilt when controller, item or onRemoved is flagged.
                // ItemAction kind 9 holds them as first, second and third.
                boolean removeChanged = composer.h(controller) | composer.h(item) | composer.f(onRemoved);
                Object removeAction = composer.Q();
                if (removeChanged || removeAction == empty) {
                    ItemAction action = new ItemAction((byte) 9);
                    removeAction = action;
                    action.first = controller;
                    action.second = item;
                    action.third = onRemoved;
                    composer.n0(removeAction);
                }
                Setting[] removeButtons = new Setting[1];
                io1 onRemove = (io1) removeAction;
                removeButtons[0] = new Setting(removeLabel, removeIcon, null, null, null, false, false, null, false, null,
                        null, null, null, onRemove, 32252);
                ExportStateHelper.settingsGroup(null, null, removeButtons, null, 0.0F, composer, 54, 24);
                composer.p(false);
            } else {
                composer.d0(57148727);
                String membersLabel = wb2.x(R.string.ui_members, composer);
                k22 membersIcon = o65.Q();
                Object membersAction = composer.Q();
                // Like the block handler, the members handler is stored once on the first run and
                // stays bound to the membersVisible object seen then.
                if (membersAction == empty) {
                    ClickAction click = new ClickAction((byte) 9);
                    membersAction = click;
                    click.state = membersVisible;
                    composer.n0(membersAction);
                }
                io1 onMembers = (io1) membersAction;
                Setting membersButton = new Setting(membersLabel, membersIcon, null, null, null, false, false, null,
                        false, null, null, null, null, onMembers, 32764);
                String renameLabel = wb2.x(R.string.ui_rename, composer);
                k22 editIcon = fr2.i;
                if (editIcon == null) {
                    j22 builder = new j22("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    yl4 fill = new yl4(-72057594037927936L);
                    ww1 path = new ww1((byte) 1);
                    path.i(3.0F, 17.25F);
                    path.m(21.0F);
                    path.f(3.75F);
                    path.g(17.81F, 9.94F);
                    path.h(-3.75F, -3.75F);
                    path.g(3.0F, 17.25F);
                    path.b();
                    path.i(20.71F, 7.04F);
                    path.d(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                    path.h(-2.34F, -2.34F);
                    path.d(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                    path.h(-1.83F, 1.83F);
                    path.h(3.75F, 3.75F);
                    path.h(1.83F, -1.83F);
                    path.b();
                    j22.b(builder, path.a, fill);
                    editIcon = builder.d();
                    fr2.i = editIcon;
                }
                boolean itemChanged = composer.h(item);
                Object renameAction = composer.Q();
                // The rename handler is rebuilt only when item is flagged. renameState and
                // menuVisible are captured when it is built and are not checked afterwards.
                if (itemChanged || renameAction == empty) {
                    ItemAction action = new ItemAction((byte) 10);
                    renameAction = action;
                    action.first = item;
                    action.second = renameState;
                    action.third = menuVisible;
                    composer.n0(renameAction);
                }
                io1 onRename = (io1) renameAction;
                Setting renameButton = new Setting(renameLabel, editIcon, null, null, null, false, false, null, false,
                        null, null, null, null, onRename, 32764);
                // The leave label is formatted with the item name directly from resources, while
                // the other labels go through wb2.x with the composer.
                String leaveLabel = resources.getString(R.string.leave_group, name);
                k22 exitIcon = fr2.j;
                if (exitIcon == null) {
                    j22 builder = new j22("AutoMirrored.Filled.ExitToApp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    yl4 fill = new yl4(-72057594037927936L);
                    ww1 path = new ww1((byte) 1);
                    path.i(10.09F, 15.59F);
                    path.g(11.5F, 17.0F);
                    path.h(5.0F, -5.0F);
                    path.h(-5.0F, -5.0F);
                    path.h(-1.41F, 1.41F);
                    path.g(12.67F, 11.0F);
                    path.e(3.0F);
                    path.n(2.0F);
                    path.f(9.67F);
                    path.h(-2.58F, 2.59F);
                    path.b();
                    path.i(19.0F, 3.0F);
                    path.e(5.0F);
                    path.d(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(4.0F);
                    path.f(2.0F);
                    path.m(5.0F);
                    path.f(14.0F);
                    path.n(14.0F);
                    path.e(5.0F);
                    path.n(-4.0F);
                    path.e(3.0F);
                    path.n(4.0F);
                    path.d(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.f(14.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.m(5.0F);
                    path.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.b();
                    j22.b(builder, path.a, fill);
                    exitIcon = builder.d();
                    fr2.j = exitIcon;
                }
                Object leaveAction = composer.Q();
                // The leave handler is created once and, like the block handler, holds only
                // menuVisible.
                if (leaveAction == empty) {
                    ClickAction click = new ClickAction((byte) 10);
                    leaveAction = click;
                    click.state = menuVisible;
                    composer.n0(leaveAction);
                }
                // Group buttons appear in the order members, rename, leave.
                Setting[] groupButtons = new Setting[3];
                groupButtons[0] = membersButton;
                groupButtons[1] = renameButton;
                io1 onLeave = (io1) leaveAction;
                groupButtons[2] = new Setting(leaveLabel, exitIcon, null, null, null, false, false, null, false, null,
                        null, null, null, onLeave, 32252);
                ExportStateHelper.settingsGroup(null, null, groupButtons, null, 0.0F, composer, 54, 24);
                composer.p(false);
            }
            // Both branches end here, passing ei4.e(companion, 16.0F) to hc2.d before p(true).
            hc2.d(composer, ei4.e(companion, 16.0F));
            composer.p(true);
        } else {
            composer.W();
        }
        return x75.a;
    }
}
