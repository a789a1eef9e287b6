/*
 * Groups two Edge references, an int format and a list of output formats, with value-style equals,
 * hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class InputFormatConfig {
    public Edge edge;
    public Edge postviewEdge;
    public int inputFormat;
    public ArrayList outputFormats;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InputFormatConfig) {
            InputFormatConfig inputFormatConfig = (InputFormatConfig) obj;
            // Edges are compared by identity and outputFormats by equals, so two configs holding
            // distinct but equal Edge objects are not equal.
            if (this.edge == inputFormatConfig.edge && this.postviewEdge == inputFormatConfig.postviewEdge && this.inputFormat == inputFormatConfig.inputFormat && this.outputFormats.equals(inputFormatConfig.outputFormats)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in turn by XOR and multiplication by 1000003, starting from edge.
        return (((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.postviewEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003 ^ this.outputFormats.hashCode();
    }

    @Override
    public final String toString() {
        Edge edge = this.edge;
        Edge edge2 = this.postviewEdge;
        return "In{edge=" + edge + ", postviewEdge=" + edge2 + ", inputFormat=" + this.inputFormat + ", outputFormats=" + this.outputFormats + "}";
    }
}
