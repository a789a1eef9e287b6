/*
 * Value type that describes an input by two edges, an input format and a list of output formats,
 * with field-by-field equality, a matching hash and a text form.
 */
package unnamed;

import java.util.ArrayList;

public final class InputConfig {
    public Edge edge;
    public Edge postviewEdge;
    public int inputFormat;
    public ArrayList outputFormats;

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof InputConfig) {
            InputConfig inputConfig = (InputConfig) obj;
            // Edges match only when they are the same reference; output formats compare by list
            // equality, so their order matters.
            if (edge != inputConfig.edge) {
                return false;
            } else if (postviewEdge != inputConfig.postviewEdge) {
                return false;
            } else if (inputFormat != inputConfig.inputFormat) {
                return false;
            } else {
                return outputFormats.equals(inputConfig.outputFormats);
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Fields are mixed in the order edge, postviewEdge, inputFormat, outputFormats, using XOR
        // and multiplication by 1000003. Reference-equal edges hash alike, which keeps this
        // consistent with equals; a null edge or list throws NullPointerException.
        int hash = ((edge.hashCode() ^ 1000003) * 1000003 ^ postviewEdge.hashCode()) * 1000003;
        int format = inputFormat;
        return (hash ^ format) * 1000003 ^ outputFormats.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("In{edge=");
        builder.append(edge);
        builder.append(", postviewEdge=");
        builder.append(postviewEdge);
        builder.append(", inputFormat=");
        builder.append(inputFormat);
        builder.append(", outputFormats=");
        builder.append(outputFormats);
        builder.append("}");
        return builder.toString();
    }
}
