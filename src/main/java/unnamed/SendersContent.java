package unnamed;

import java.util.ArrayList;
import java.util.List;

import uniffi.yo.ListFlow;
import uniffi.yo.ListFlowWidths;
import uniffi.yo.YoKt;

/**
 * renderSenders' BoxWithConstraints content: the core words the senders as a flow ("Ann, Bo and 2
 * more"); each piece is measured in the title style and the flow is broken into at most two lines
 * that fit between the paddings, shown as the row's lines (renderList).
 */
public final class SendersContent implements ap1 {
    public List senders;
    public ScreenMetrics metrics;
    public byte startPadding;
    public byte endPadding;
    public CustomDataPacket measurer;

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        float available = ((BoxConstraintsScope) scope).maxWidth() - startPadding - endPadding;
        ListFlow flow = YoKt.listSenderFlow(senders, Languages.CURRENT);
        ListFlowWidths widths = new ListFlowWidths(width(flow.getPrefix()), widths(flow.getTokens()),
                width(flow.getSeparator()), width(flow.getComma()), widths(flow.getMore()));
        YoListKt.renderList(YoKt.listFlowTwoLines(flow, widths, available), EmptyModifier.INSTANCE, startPadding,
                endPadding, (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }

    private float width(String text) {
        return metrics.pxToDp(measurer.measureWidth(text, YoListKt.TITLE_STYLE));
    }

    private List<Float> widths(List<String> texts) {
        ArrayList<Float> widths = new ArrayList<>(texts.size());
        for (String text : texts) widths.add(width(text));
        return widths;
    }
}
