/*
 * Draws a group-editing screen through the composer: a top bar, then a vertically scrolling column
 * that holds a text field and, below it, either a progress spinner or the friend sections. Every
 * input arrives through the public fields, which must be set before the composer calls invoke;
 * invoke copies them into locals once. The list in OnMerchantChanged decides between the two
 * layouts, while hashProviders107 and selectedDay together split the friends into members and
 * non-members. Rows for both sections come from GroupScreen.memberEntry, which receives the same
 * set of states in both places, so a row behaves the same whichever section it lands in.
 */
package unnamed;

import android.content.res.Resources;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

// Group screen content: top bar, text field, the members and add-friends sections and an error text.
public final class FriendsListContent implements ContentFunction {
  /**
   * Set by the creator of this object and read only at the start of invoke, so changing a field
   * affects only the next call.
   */
  public Friend TxnDetails2;
  public ClickHandler keyValueMap;
  public ContactSelection clickHandler;
  public Resources YoTabCoolDig;
  public List hashProviders107;
  public String mLatestMap110;
  public List selectedDay;
  /**
   * Holds the text field's String; the field's change lambda writes edits back into this same
   * state.
   */
  public MutableState weatherInfoRequested;
  /**
   * A null value here is the loading state and makes invoke draw only a spinner.
   */
  public MutableState OnMerchantChanged;
  public MutableState getAddress;
  public MutableState backgroundGroupsKeys;
  public AccountRecovery ErdosLearnings242Denominator;
  /**
   * A Boolean state; when it is true the error text is shown, and it is also passed to every row.
   */
  public MutableState getPushChannelId245;
  public MutableState managePolicies;

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    Friend classValue = TxnDetails2;
    ClickHandler keyContinuum = keyValueMap;
    ContactSelection friendId = clickHandler;
    Resources context = YoTabCoolDig;
    List selectedSubscriptionIdField = hashProviders107;
    String mLatestMap110 = this.mLatestMap110;
    Iterable canonTokenBalances = selectedDay;
    MutableState getAlertsExecutionStart = weatherInfoRequested;
    MutableState value = OnMerchantChanged;
    MutableState recorded = getAddress;
    MutableState resendUnconfirmedReceipt = backgroundGroupsKeys;
    AccountRecovery recovery = ErdosLearnings242Denominator;
    MutableState accountDetailsAddress = getPushChannelId245;
    MutableState isInputProvider = managePolicies;
    Composer composer = (Composer) obj2;
    int intValue = (Integer) obj3;
    // The composer may skip this call only when the 0x11 bits of the flags equal exactly 16; a
    // skipped call reuses the earlier output through skipToGroupEnd.
    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
      Insets insets = InsetsDefaults.current(composer);
      BarOptions options = new BarOptions();
      FriendLambda titleLambda = new FriendLambda((byte) 1);
      titleLambda.friend = classValue;
      // The fence orders the write of the captured friend before the lambda is handed to the
      // composer, so another thread never sees it without its field.
      VarHandle.storeStoreFence();
      // The fixed key lets the composer keep the same composable lambda instance across
      // recompositions.
      ComposableLambda title = Lambdas.remember(-343039477, titleLambda, composer);
      HandlerLambda iconLambda = new HandlerLambda((byte) 0);
      iconLambda.handler = keyContinuum;
      VarHandle.storeStoreFence();
      TopBar.render(title, null, null, Lambdas.remember(450122880, iconLambda, composer), 0.0F, options, insets, null,
          composer, 3078, 406);
      FillModifier fillWidth = SizeModifiers.fillWidth;
      // The scroll is applied first, then 16 units of symmetric padding and an 8-unit inset, so
      // the padding scrolls together with the content.
      UiModifier columnModifier = Padding.padding(
          Padding.paddingSymmetric(Scrolling.verticalScroll(fillWidth, Scrolling.rememberScrollState(composer)), 16.0F,
              0.0F, 2),
          0.0F, 0.0F, 0.0F, 8.0F, 7);
      ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(LayoutDefaults.top, UiDefaults.alignStart, composer, 0);
      int hashCode = Long.hashCode(composer.compoundKeyHash);
      LocalsMap locals = composer.getCurrentLocals();
      UiModifier materialized = Materializer.materialize(composer, columnModifier);
      // The node is created on the first composition and reused afterwards; it stays open until
      // the end(true) near the bottom, so every child drawn below is placed inside this column.
      composer.startReusableNode();
      boolean inserting = composer.inserting;
      NodeFactory factory = LayoutNodes.CONSTRUCTOR;
      if (inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeSetter setPolicy = UiDefaults.setMeasurePolicy;
      NodeUpdater.set(setPolicy, composer, columnPolicy);
      NodeSetter setLocals = UiDefaults.setLocals;
      NodeUpdater.set(setLocals, composer, locals);
      Integer keyHash = hashCode;
      NodeSetter setKeyHash = UiDefaults.setKeyHash;
      NodeUpdater.set(setKeyHash, composer, keyHash);
      NodeUpdater.applyPending(composer);
      NodeSetter setModifier = UiDefaults.setModifier;
      NodeUpdater.set(setModifier, composer, materialized);
      String fieldText = (String) getAlertsExecutionStart.getValue();
      UiModifier fieldModifier = Padding.padding(fillWidth, 0.0F, 0.0F, 0.0F, 20.0F, 7);
      CornerShape shape = FieldShapes.DEFAULT;
      CompositionLocal themeKey = ThemeLocals.THEME;
      FieldColors colors = FieldDefaults.colors(((Theme) composer.consume(themeKey)).palette.surfaceContainer,
          ((Theme) composer.consume(themeKey)).palette.surfaceContainer, 0L, composer, 2147477455);
      KeyboardConfig keyboard = new KeyboardConfig(3, 119);
      // The action captures friendId, so it is rebuilt when friendId changes; otherwise an old
      // lambda would act on the earlier selection.
      boolean changed = composer.changed(friendId);
      Object remembered = composer.rememberedValue();
      EmptyMarker empty = ComposerSlots.EMPTY;
      if (changed || remembered == empty) {
        SelectionLambda selectionLambda = new SelectionLambda((byte) 2);
        remembered = selectionLambda;
        selectionLambda.selection = friendId;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(remembered);
      }
      ActionFunction action = (ActionFunction) remembered;
      Setting groupEntry = null;
      KeyboardHandlers handlers = new KeyboardHandlers(null, null, action, 47);
      Object rememberedChange = composer.rememberedValue();
      // The change lambda is built only while the slot is empty, and the captured state is not
      // compared later.
      if (rememberedChange == empty) {
        StateLambda changeLambda = new StateLambda((byte) 9);
        rememberedChange = changeLambda;
        changeLambda.state = getAlertsExecutionStart;
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(rememberedChange);
      }
      // The field shows fieldText and writes each edit into the same state, so the next
      // recomposition reads the new text.
      FloatMath.textField(fieldText, (ActionFunction) rememberedChange, fieldModifier, false, null, GroupScreen.label,
          GroupScreen.placeholder, null, keyboard, handlers, true, 0, 0, shape, colors, composer, 113246640, 1867384);
      // In the loading case a padded box centers the spinner; end(true) closes the box node and
      // end(false) closes the replace group.
      if ((List) value.getValue() == null) {
        composer.startReplaceGroup(1459953441);
        UiModifier boxModifier = Padding.paddingAll(fillWidth, 24.0F);
        BoxPolicy boxPolicy = BoxLayout.measurePolicy(UiDefaults.alignCenter, false);
        int boxHashCode = Long.hashCode(composer.compoundKeyHash);
        LocalsMap boxLocals = composer.getCurrentLocals();
        UiModifier boxMaterialized = Materializer.materialize(composer, boxModifier);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(factory);
        } else {
          composer.useNode();
        }
        NodeUpdater.set(setPolicy, composer, boxPolicy);
        NodeUpdater.set(setLocals, composer, boxLocals);
        NodeKeys.setKeyHash(boxHashCode, composer, setKeyHash, composer);
        NodeUpdater.set(setModifier, composer, boxMaterialized);
        LayoutDefaults.progressIndicator(null, 0L, null, composer, 0);
        composer.end(true);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1985929296);
        // The header is the members label, a middle dot and the count string, for example the
        // count for 3 when hashProviders107 holds three ids.
        String s = context.getString(R.string.ui_members) + " \u00b7 "
            + context.getString(R.string.member_count, Integer.valueOf(selectedSubscriptionIdField.size()));
        // The first slot always receives groupEntry, which stays null when mLatestMap110 is null;
        // the member rows are spread in after it.
        ItemSpread spread = new ItemSpread(2);
        ArrayList items = spread.items;
        // The branch keys differ so the composer treats the null and non-null cases as separate
        // groups.
        if (mLatestMap110 == null) {
          composer.startReplaceGroup(-1985347272);
          composer.end(false);
        } else {
          composer.startReplaceGroup(-1985347271);
          String groupTitle = ((AppState) recorded.getValue()).username;
          // A null username gives an empty title.
          String s1 = groupTitle == null ? "" : groupTitle;
          Boolean b = Boolean.TRUE;
          GroupStateLambda groupLambda = new GroupStateLambda((byte) 3);
          groupLambda.state = recorded;
          VarHandle.storeStoreFence();
          ComposableLambda trailing = Lambdas.remember(1995947349, groupLambda, composer);
          groupEntry = new Setting(s1, null, null, null, b, false, false, null, false, trailing, null, null, null, null,
              62414);
          composer.end(false);
        }
        items.add(groupEntry);
        ArrayList members = new ArrayList<>();
        // Members keep the order of selectedDay. For example, selectedDay [a, b, c] with
        // hashProviders107 [c, a] gives members [a, c]; an id that is only in hashProviders107
        // gets no row but still counts in the header.
        for (Object item : canonTokenBalances) {
          if (selectedSubscriptionIdField.contains((String) item)) {
            members.add(item);
          }
        }
        // The capacity is only a presizing hint; 10 is the fallback.
        int memberCapacity = CollectionUtils.sizeOrDefault(members, 10);
        ArrayList memberEntries = new ArrayList<>(memberCapacity);
        int size = members.size();
        for (int i = 0; i < size; i++) {
          memberEntries.add(GroupScreen.memberEntry(selectedSubscriptionIdField, context, recorded, mLatestMap110,
              resendUnconfirmedReceipt, recovery, accountDetailsAddress, classValue, value, isInputProvider,
              (String) members.get(i)));
        }
        spread.addSpread(memberEntries.toArray(new Setting[0]));
        ExportStateHelper.settingsGroup(s, null, (Setting[]) items.toArray(new Setting[items.size()]), null, 0.0F, composer, 48,
            24);
        // The complement of the members filter: in the example above, others is [b].
        ArrayList others = new ArrayList<>();
        for (Object item : canonTokenBalances) {
          if (!selectedSubscriptionIdField.contains((String) item)) {
            others.add(item);
          }
        }
        // When nobody is left to add, an empty group with its own key keeps the slot structure the
        // same.
        if (!others.isEmpty()) {
          composer.startReplaceGroup(1459987699);
          String s1 = StringResources.get(R.string.ui_add_friends, composer);
          int otherCapacity = CollectionUtils.sizeOrDefault(others, 10);
          ArrayList otherEntries = new ArrayList<>(otherCapacity);
          int otherSize = others.size();
          for (int i = 0; i < otherSize; i++) {
            otherEntries.add(GroupScreen.memberEntry(selectedSubscriptionIdField, context, recorded, mLatestMap110,
                resendUnconfirmedReceipt, recovery, accountDetailsAddress, classValue, value, isInputProvider,
                (String) others.get(i)));
          }
          Setting[] entries = (Setting[]) otherEntries.toArray(new Setting[0]);
          ExportStateHelper.settingsGroup(s1, null, Arrays.copyOf(entries, entries.length), null, 0.0F, composer, 48, 24);
        } else {
          composer.startReplaceGroup(-1984936056);
        }
        // Closes whichever of the two add-friends groups was opened.
        composer.end(false);
        if ((Boolean) accountDetailsAddress.getValue()) {
          composer.startReplaceGroup(1459991512);
          Labels.text(StringResources.get(R.string.group_change_failed, composer), Padding.paddingAll(ModifierCompanion.INSTANCE, 8.0F),
              ((Theme) composer.consume(ThemeLocals.THEME)).palette.error, 0L, null, null, 0L, null, null, 0L, 0, false,
              0, 0, null, composer, 48, 0, 262136);
        } else {
          composer.startReplaceGroup(-1984782296);
        }
        composer.end(false);
        // Closes the group opened for the loaded case; the end(true) after it closes the column
        // node.
        composer.end(false);
      }
      composer.end(true);
    } else {
      // Leaves the earlier output in place when this call is skipped.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
