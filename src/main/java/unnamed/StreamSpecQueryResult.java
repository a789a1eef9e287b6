/*
 * A value object holding two spec maps and a maximum frame rate, with equality, hashing and a text
 * form all built from the three fields.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class StreamSpecQueryResult {
    public LinkedHashMap useCaseStreamSpecs;
    public LinkedHashMap attachedSurfaceStreamSpecs;
    public int maxSupportedFrameRate;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamSpecQueryResult)) {
            return false;
        }
        StreamSpecQueryResult other = (StreamSpecQueryResult) obj;
        // Map equality compares entries, so the insertion order of the LinkedHashMaps does not
        // affect the result.
        return this.useCaseStreamSpecs.equals(other.useCaseStreamSpecs)
                && this.attachedSurfaceStreamSpecs.equals(other.attachedSurfaceStreamSpecs)
                && this.maxSupportedFrameRate == other.maxSupportedFrameRate;
    }

    @Override
    public final int hashCode() {
        // Equivalent to (useCases.hash * 31 + attached.hash) * 31 + Integer.hashCode(fps), which
        // keeps the hash consistent with equals.
        return Integer.hashCode(this.maxSupportedFrameRate)
                + ((this.attachedSurfaceStreamSpecs.hashCode() + (this.useCaseStreamSpecs.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        LinkedHashMap useCases = this.useCaseStreamSpecs;
        LinkedHashMap surfaces = this.attachedSurfaceStreamSpecs;
        int maxFps = this.maxSupportedFrameRate;
        // The label reads SurfaceStreamSpecQueryResult, not the class name; ht4.f receives the
        // builder, maxFps and the closing parenthesis to finish the string.
        StringBuilder sb = new StringBuilder("SurfaceStreamSpecQueryResult(useCaseStreamSpecs=");
        sb.append(useCases);
        sb.append(", attachedSurfaceStreamSpecs=");
        sb.append(surfaces);
        sb.append(", maxSupportedFrameRate=");
        return ht4.f(sb, maxFps, ")");
    }
}
