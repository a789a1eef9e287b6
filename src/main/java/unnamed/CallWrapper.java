/*
 * Stores a fixed set of arguments in public fields so that the two-argument callback g can later
 * pass them all to AppDrawer.c. Callers set the fields first. g then copies each field into a
 * local, casts its first argument to bq1, derives two ints with DimensionUtil.K from timeoutMillis
 * and maxSize, and returns x75.a once the call finishes.
 */
package unnamed;

public final class CallWrapper implements yo1 {
	public String title;
	public ActionFunction dispatcher;
	public Modifier2 source;
	public boolean enabled;
	public NodeKey options;
	public lc2 config;
	public IndicationSpec callback;
	public boolean strict;
	public int retryCount;
	public boolean verbose;
	public ec1 policy;
	public ActionFunction fallback;
	public FlowCollectorHolder listener;
	public yl4 scheduler;
	public IconSlot filter;
	public int timeoutMillis;
	public int maxSize;
	public short flags;

	@Override
	public Object g(Object composerObj, Object $changedObj) {
		String title = this.title;
		ActionFunction dispatcher = this.dispatcher;
		Modifier2 source = this.source;
		boolean enabled = this.enabled;
		NodeKey options = this.options;
		lc2 config = this.config;
		IndicationSpec callback = this.callback;
		boolean strict = this.strict;
		int retryCount = this.retryCount;
		boolean verbose = this.verbose;
		ec1 policy = this.policy;
		ActionFunction fallback = this.fallback;
		FlowCollectorHolder listener = this.listener;
		yl4 scheduler = this.scheduler;
		IconSlot filter = this.filter;
		int timeoutMillis = this.timeoutMillis;
		int maxSize = this.maxSize;
		short flags = this.flags;
		bq1 composer = (bq1) composerObj;
		// The low bit of timeoutMillis is forced on before DimensionUtil.K; for example 4 becomes
		// 5, while 5 stays 5.
		int $changed = DimensionUtil.K(timeoutMillis | 1);
		int $changed1 = DimensionUtil.K(maxSize);
		short $default = flags;
		// The boolean verbose is passed as an int: 1 for true and 0 for false.
		AppDrawer.c(title, dispatcher, source, enabled, options, config, callback, strict, retryCount, verbose ? 1 : 0, policy, fallback, listener, scheduler, filter, composer, $changed, $changed1, $default);
		return x75.a;
	}
}
