/*
 * Renders one of several screen bodies through a single three-argument callback, chosen by the
 * constructor byte. Case 0 builds a six-entry settings list, case 1 shows two text blocks and a
 * one-entry list, case 2 shows an activity launch button for a label, and any other value shows a
 * notification prompt. Click actions are ActionHandler objects tagged with a byte and given this
 * object's context, and they are cached in the composer between calls. context must be set before
 * invoke runs, because each handler and the launch intent read it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.jalvero.android.MainActivity;
import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class AboutScreenContent implements ContentFunction {
    public final byte screenId;
    /**
     * Assigned by the caller after construction and read once per invoke. It is passed to
     * changedInstance, whose answer decides whether the cached handlers are rebuilt with it.
     */
    public Context context;

    public AboutScreenContent(byte b) {
        this.screenId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.screenId;
        // Each cached value is compared by identity with this marker; a match is handled like a
        // changed context and forces a new handler.
        EmptyValue obj4 = EmptyMarker.INSTANCE;
        Unit unit = UnitResult.INSTANCE;
        Context context = this.context;
        switch (b) {
            case 0:
                Scope oneColumn = (Scope) obj;
                UiComposer composer = (UiComposer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The body runs only when shouldExecute agrees, given the low flag bit and whether
                // the bits under mask 17 differ from 16. For example, flags 16 pass false, while
                // flags 0 or 17 pass true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    String textResource = ButtonImpl.textResource(R.string.about_yo_by, composer);
                    boolean changed = composer.changedInstance(context);
                    Object rememberedValue = composer.rememberedValue();
                    // A new handler is built when changedInstance reports the context as changed
                    // or the slot holds the empty marker; otherwise the cached handler is reused
                    // as is.
                    if (changed || rememberedValue == obj4) {
                        ActionHandler actionHandlerF5 = new ActionHandler((byte) 2);
                        actionHandlerF5.context = context;
                        // Orders the write of context before the store that publishes the handler,
                        // so whoever reads the cached handler also sees its context.
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(actionHandlerF5);
                        rememberedValue = actionHandlerF5;
                    }
                    // rememberedValue takes no key, so the four handlers in this branch are
                    // matched to their slots only by the fixed order of these reads; keep that
                    // order when adding entries.
                    ActionRunnable actionRunnable = (ActionRunnable) rememberedValue;
                    Setting setting = new Setting(textResource, null, null, null, null, false, false, null, false, null, null, null, null, actionRunnable, 32766);
                    // This entry has no action; its third argument is the version string from
                    // IconsKt.versionName().
                    Setting setting2 = new Setting(ButtonImpl.textResource(R.string.about_version, composer), null, IconsKt.versionName(), null, null, false, false, null, false, null, null, null, null, null, 65530);
                    Setting setting3 = new Setting(ButtonImpl.textResource(R.string.about_operated_by, composer), null, null, null, null, false, false, null, false, null, null, null, null, null, 65534);
                    String textResource2 = ButtonImpl.textResource(R.string.about_website, composer);
                    boolean changed2 = composer.changedInstance(context);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == obj4) {
                        ActionHandler actionHandlerF6 = new ActionHandler((byte) 3);
                        actionHandlerF6.context = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(actionHandlerF6);
                        rememberedValue2 = actionHandlerF6;
                    }
                    ActionRunnable actionRunnable2 = (ActionRunnable) rememberedValue2;
                    // The third argument is the fixed text website.example, and the click action
                    // is handler tag 3.
                    Setting setting4 = new Setting(textResource2, null, "website.example", null, null, false, false, null, false, null, null, null, null, actionRunnable2, 32762);
                    String textResource3 = ButtonImpl.textResource(R.string.privacy_policy, composer);
                    boolean changed3 = composer.changedInstance(context);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == obj4) {
                        ActionHandler actionHandlerF7 = new ActionHandler((byte) 4);
                        actionHandlerF7.context = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(actionHandlerF7);
                        rememberedValue3 = actionHandlerF7;
                    }
                    ActionRunnable actionRunnable3 = (ActionRunnable) rememberedValue3;
                    Setting setting5 = new Setting(textResource3, null, null, null, null, false, false, null, false, null, null, null, null, actionRunnable3, 32766);
                    String textResource4 = ButtonImpl.textResource(R.string.terms_of_use, composer);
                    boolean changed4 = composer.changedInstance(context);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == obj4) {
                        ActionHandler actionHandlerF8 = new ActionHandler((byte) 5);
                        actionHandlerF8.context = context;
                        VarHandle.storeStoreFence();
                        composer.updateRememberedValue(actionHandlerF8);
                        rememberedValue4 = actionHandlerF8;
                    }
                    // The sixth entry, terms of use with handler tag 5, is built inline; the array
                    // order is the order passed to settingsList.
                    IconsKt.settingsList(null, null, new Setting[]{setting, setting2, setting3, setting4, setting5, new Setting(textResource4, null, null, null, null, false, false, null, false, null, null, null, null, (ActionRunnable) rememberedValue4, 32766)}, null, 0.0f, composer, 54, 24);
                } else {
                    // When skipped, no resource lookups or handler caching happen in this call.
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Scope oneColumn2 = (Scope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Both texts read the theme through composer2.consume(ThemeKeys.THEME): this
                    // one uses colors.text, and the next uses colors.subtle plus a padding call
                    // with 0.0f and 16.0f.
                    TextComponents.text(ButtonImpl.textResource(R.string.ui_yo_is_mit_licensed_this_app_includes_libsignal_licensed_unde, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer2.consume(ThemeKeys.THEME)).colors.text, composer2, 0, 0, 131070);
                    TextComponents.text(ButtonImpl.textResource(R.string.ui_montserrat_sil_open_font_license_androidx_kotlin_jna_okhttp_, composer2), PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0.0f, 16.0f, 1), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer2.consume(ThemeKeys.THEME)).colors.subtle, composer2, 48, 0, 131068);
                    String textResource5 = ButtonImpl.textResource(R.string.ui_source, composer2);
                    IconImage painterVectorResource = IconDefaults.defaultIcon();
                    boolean changed5 = composer2.changedInstance(context);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed5 || rememberedValue5 == obj4) {
                        ActionHandler actionHandlerF4 = new ActionHandler((byte) 1);
                        actionHandlerF4.context = context;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(actionHandlerF4);
                        rememberedValue5 = actionHandlerF4;
                    }
                    // A single Source entry with the default icon and handler tag 1 as its action.
                    Setting[] settingArr = {new Setting(textResource5, painterVectorResource, null, null, null, false, false, null, false, null, null, null, null, (ActionRunnable) rememberedValue5, 32764)};
                    IconsKt.settingsList(null, null, settingArr, null, 0.0f, composer2, 54, 24);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                String label = (String) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // If no bit under mask 6 is set, one is added from composer3.changed(label): 4
                // when it reports a change, else 2. For example, flags 0 with no change become 2,
                // and 2 & 19 = 2 differs from 18, so the body runs.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(label) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    // The intent targets MainActivity from the current context. (flags << 3) & 112
                    // keeps only flag bits 2, 4 and 8, shifted up three places; for example, 4
                    // becomes 32.
                    ActivityButtons.launch(context, label, DimensionUtil.wrap(new Intent(context, MainActivity.class)), composer3, (intValue3 << 3) & 112);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            default:
                Scope oneColumn3 = (Scope) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    boolean changed6 = composer4.changedInstance(context);
                    Object rememberedValue6 = composer4.rememberedValue();
                    if (changed6 || rememberedValue6 == obj4) {
                        ActionHandler actionHandlerF9 = new ActionHandler((byte) 8);
                        actionHandlerF9.context = context;
                        VarHandle.storeStoreFence();
                        composer4.updateRememberedValue(actionHandlerF9);
                        rememberedValue6 = actionHandlerF9;
                    }
                    // The prompt gets handler tag 8, cached the same way as in the other branches.
                    YoScreens.NotificationPrompt((ActionRunnable) rememberedValue6, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
