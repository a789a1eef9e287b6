package unnamed;

/** A Setting row's leading content: a composable body (composer, changed). */
public interface LeadingContent extends SuspendFunction2 {
}
