package unnamed;

/**
 * The lifecycle scope's start-up lambda as the shrunk files give it (kind 10): launched on the main
 * thread, it joins the scope to its lifecycle, or cancels the scope when the lifecycle is gone.
 */
public final class zm extends o14 {
    public final oj2 scope;
    public final byte kind;

    public zm(oj2 scope, ln0 completion, byte kind) {
        super(2, completion);
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object g(Object receiver, Object completion) {
        return ((zm) r((ln0) completion, receiver)).t(x75.a);
    }

    @Override
    public ln0 r(ln0 completion, Object value) {
        return new zm(scope, completion, kind);
    }

    @Override
    public Object t(Object result) {
        ResultKt.throwOnFailure(result);
        scope.register();
        return x75.a;
    }
}
