// Library kinds of ComposeContent (1-4 and the default: forwarded composables, a page box, a search grid, an error
// dialog) that no built file constructs, moved here verbatim out of ComposeContent.invoke's switch with the
// kind-3 constructor and the locals only they use. Left out of the build (left-out.txt). To bring one back, move
// its lines into the switch of ComposeContent.java once a built file constructs that kind and its names exist.
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;
final class ComposeContentLib {
    public byte kind;
    public Object owner;
    public Object state;
    public Object resources;
    public Object flag;
    public Object context;

    /**
     * This constructor always sets kind 3, so its arguments fill the fields with the types the
     * search-grid branch casts to.
     */
    public ComposeContent(AccountState owner, MutableValue state, Task resources, MutableValue flag, MutableValue context) {
        kind = 3;
        this.owner = owner;
        this.state = state;
        this.resources = resources;
        this.flag = flag;
        this.context = context;
    }

    public final Object invoke(Object first, Object second) {
        byte selected = this.kind;
        NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        int zero = 0;
        Unit unit = Unit.INSTANCE;
        switch(selected) {
            case 1: {
                LayoutScope scope = (LayoutScope)this.owner;
                FocusAnimation focusAnim = (FocusAnimation)this.resources;
                FollowUpState followUpState = (FollowUpState)this.context;
                LauncherState launcher = (LauncherState)this.state;
                ComposableBlock contentModifier = (ComposableBlock)this.flag;
                Session session = (Session)first;
                // Passes the five fields through unchanged and ignores second, using flags
                // computed by ComposeUtils.changedFlags(24577).
                CompositionScreens.content(scope, focusAnim, followUpState, launcher, contentModifier, session, ComposeUtils.changedFlags(24577));
                return unit;
            }
            case 2: {
                UiModifier pagerModifier = (UiModifier)this.owner;
                MutableValue pageState = (MutableValue)this.state;
                ComposableBlock pageContent = (ComposableBlock)this.resources;
                SpacingContent pageSpacing = (SpacingContent)this.context;
                Task pageCount = (Task)this.flag;
                Session session = (Session)first;
                int changed = (Integer)second;
                if(session.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object remembered = session.rememberedValue();
                    if(remembered == empty) {
                        // The setter for pageState is kept in the slot, so applyLayout gets the
                        // same Action1 on each recomposition.
                        StateSetterLambda setter = new StateSetterLambda(((byte)14));
                        remembered = setter;
                        setter.state = pageState;
                        VarHandle.storeStoreFence();
                        session.updateRememberedValue(remembered);
                    }

                    UiModifier pageModifier = ModifierExtensions.applyLayout(pagerModifier, ((Action1)remembered));
                    // Box policy aligned to the top start; its second argument is true.
                    BoxMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(SharedKeys.TOP_START, true);
                    int keyHash = Long.hashCode(session.compoundKeyHash);
                    LocalMap locals = session.currentLocals();
                    UiModifier materialized = Layouts.materialize(session, pageModifier);
                    // Emitting the node: start it, then create it when inserting or reuse the
                    // existing one. Next set the measure policy, locals, composite key and
                    // modifier, in that order, before any children are rendered.
                    session.startNode();
                    if(session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }

                    CommonFunctions.setValue(SharedKeys.SET_MEASURE_POLICY, session, measurePolicy);
                    CommonFunctions.setValue(SharedKeys.SET_LOCAL_MAP, session, locals);
                    Integer compositeKey = keyHash;
                    CommonFunctions.setValue(SharedKeys.SET_COMPOSITE_KEY, session, compositeKey);
                    CommonFunctions.markNode(session);
                    CommonFunctions.setValue(SharedKeys.SET_MODIFIER, session, materialized);
                    // Children render inside the node: page content first, then the spacing
                    // content drawn with pageCount. endGroup(true) then closes the node.
                    pageContent.render(session, 0);
                    pageSpacing.draw(pageCount, session, 6);
                    session.endGroup(true);
                } else {
                    session.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                AccountState account = (AccountState)this.owner;
                MutableValue itemsState = (MutableValue)this.state;
                Task searchItem = (Task)this.resources;
                ObservableValue searchingState = (MutableValue)this.flag;
                ObservableValue queryState = (MutableValue)this.context;
                Session session = (Session)first;
                int changed = (Integer)second;
                if(session.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Column policy with top arrangement and start alignment, set on the node in
                    // the same sequence as the box branch.
                    ColumnMeasurePolicy measurePolicy = ColumnLayouts.measurePolicy(Layouts.TOP_ARRANGEMENT, SharedKeys.START, session, 0);
                    int keyHash = Long.hashCode(session.compoundKeyHash);
                    LocalMap locals = session.currentLocals();
                    UiModifier materialized = Layouts.materialize(session, EmptyModifier.INSTANCE);
                    session.startNode();
                    if(session.inserting) {
                        session.createNode(nodeFactory);
                    } else {
                        session.useNode();
                    }

                    CommonFunctions.setValue(SharedKeys.SET_MEASURE_POLICY, session, measurePolicy);
                    CommonFunctions.setValue(SharedKeys.SET_LOCAL_MAP, session, locals);
                    Integer compositeKey = keyHash;
                    CommonFunctions.setValue(SharedKeys.SET_COMPOSITE_KEY, session, compositeKey);
                    CommonFunctions.markNode(session);
                    CommonFunctions.setValue(SharedKeys.SET_MODIFIER, session, materialized);
                    boolean itemsChanged = session.changed(itemsState);
                    Object remembered = session.rememberedValue();
                    // ItemsLambda is rebuilt when itemsState changed or nothing is stored yet, so
                    // the grid never keeps a callback bound to an old state object.
                    if(itemsChanged || remembered == empty) {
                        remembered = new ItemsLambda(itemsState, ((byte)0));
                        session.updateRememberedValue(remembered);
                    }

                    Action1 onItems = (Action1)remembered;
                    Integer resultCount;
                    // resultCount is null when not searching. When searching it is 0 if the
                    // results list is null, otherwise the list size, so three results pass 3.
                    if((Boolean)searchingState.getValue()) {
                        List results = (List)queryState.getValue();
                        resultCount = results != null ? results.size() : zero;
                    } else {
                        resultCount = null;
                    }

                    GridContent.horizontalGrid(account, onItems, resultCount, searchItem, session, AccountState.DEFAULT_FLAGS);
                    session.endGroup(true);
                } else {
                    session.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                HomeScope homeScope = (HomeScope)this.owner;
                HomePage page = (HomePage)this.resources;
                Object listState = this.context;
                Object scrollBehavior = this.state;
                ReportAction report = (ReportAction)this.flag;
                Session session = (Session)first;
                // Forwards the fields, with owner and resources cast and context and state passed
                // as they are, plus flags from changedFlags(1).
                ComposeHelpers.homeTab(homeScope, page, listState, scrollBehavior, report, session, ComposeUtils.changedFlags(1));
                return unit;
            }
            default: {
                SyncManager model = (SyncManager)this.owner;
                MutableValue adoptedState = (MutableValue)this.state;
                Context context = (Context)this.context;
                Resources resources = (Resources)this.resources;
                MutableValue errorMessageState = (MutableValue)this.flag;
                Session session = (Session)first;
                int changed = (Integer)second;
                if(session.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    boolean modelChanged = session.changedInstance(model);
                    Object remembered = session.rememberedValue();
                    // The clearError method reference is rebuilt whenever the model instance
                    // changes, so it always targets the current SyncManager.
                    if(modelChanged || remembered == empty) {
                        MethodReference clearError = new MethodReference(0, model, SyncManager.class, "clearError", "clearError()V", 0, ((byte)17));
                        session.updateRememberedValue(clearError);
                        remembered = clearError;
                    }

                    CallableRef onDismiss = (CallableRef)remembered;
                    ComposableBlock dismissButton;
                    // In the adopted state there is no dismiss button (null), but a group is still
                    // opened and closed, as on the other path, which builds the button.
                    if((Boolean)adoptedState.getValue()) {
                        session.startGroup(-110827144);
                        session.endGroup(false);
                        dismissButton = null;
                    } else {
                        session.startGroup(-110814805);
                        ErrorContentLambda dismissContent = new ErrorContentLambda(((byte)2));
                        dismissContent.model = model;
                        VarHandle.storeStoreFence();
                        dismissButton = ComposableLambdas.remember(1982122104, dismissContent, session);
                        session.endGroup(false);
                    }

                    // The same clearError reference is used as the dialog's dismiss action.
                    Task dismissAction = (Task)onDismiss;
                    ConfirmLambda confirmContent = new ConfirmLambda();
                    confirmContent.model = model;
                    confirmContent.context = context;
                    confirmContent.adoptedState = adoptedState;
                    VarHandle.storeStoreFence();
                    ComposableBlock confirmButton = ComposableLambdas.remember(-531708275, confirmContent, session);
                    ComposableBlock title = ProfileLambdas.errorDialogTitle;
                    // The title block is kept in a static field and created on first use.
                    if(title == null) {
                        StaticLambda titleContent = new StaticLambda(((byte)11));
                        title = ProfileLambdas.errorDialogTitle = new ComposableBlock(321400721, false, titleContent);
                    }

                    // The message block captures resources, the error message state and the
                    // adopted state, so it reads their current values when it renders.
                    MessageLambda messageContent = new MessageLambda(((byte)19));
                    messageContent.resources = resources;
                    messageContent.errorMessage = errorMessageState;
                    messageContent.adoptedState = adoptedState;
                    VarHandle.storeStoreFence();
                    Dialogs.alertDialog(dismissAction, confirmButton, null, dismissButton, null, title, ComposableLambdas.remember(-1612805678, messageContent, session), null, 0L, 0L, 0L, 0L, null, session,
                            1769520, 16276);
                } else {
                    session.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
