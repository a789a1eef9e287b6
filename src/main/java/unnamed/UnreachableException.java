package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException; the int only told apart the merged throw sites. */
public final class UnreachableException extends NoWhenBranchMatchedException {
    public UnreachableException(int site) {
        super();
    }
}
