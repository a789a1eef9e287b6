/* Stand-in: rememberComposableLambda (see ComposableLambdas) under a name some files call, as rememberLambda. */
package unnamed;

public class Alignments extends ComposableLambdas {
}
