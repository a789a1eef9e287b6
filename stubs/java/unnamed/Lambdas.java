/* Stand-in: rememberComposableLambda (see ComposableLambdas) under a name some files call. */
package unnamed;

public class Lambdas extends ComposableLambdas {
}
