/*
 * Chains nested-scroll callbacks between this node's `upstream` connection and the nearest
 * matching ancestor `NestedScrollChainNode` in the UI tree. The pre-phase calls, `onPreScroll` and
 * `onPreFling`, ask the ancestor first and give what remains to `upstream`. The post-phase calls
 * ask `upstream` first, then pass the adjusted consumed and available amounts to the ancestor, and
 * return the sum of both results. Attach and detach point the shared `NestedScrollState` at its
 * owning node, its coroutine scope and a provider that resolves a dispatcher scope up the chain.
 * Detach also caches the ancestor, so a post fling after detachment can still reach it.
 */
package unnamed

class NestedScrollChainNode(@JvmField var upstream: ScrollConnection, state: NestedScrollState?) :
    UiNode(), NestedScrollModifierNode, ScrollConnection {
    /**
     * Holds the ancestor found at detach and is cleared on attach; `onPostFling` falls back to it
     * when this node is not attached.
     */
    @JvmField
    var cachedParent: NestedScrollChainNode? = null

    /**
     * A fresh state is created when the constructor gets null; a passed-in state may be shared,
     * which is why `onDetach` checks ownership before clearing it.
     */
    @JvmField
    var state: NestedScrollState = state ?: NestedScrollState()

    /**
     * `findAncestor` matches a candidate only if its `traverseKey` equals this value and its class
     * is exactly this class, so subclasses never match.
     */
    @JvmField
    val key: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override val traverseKey: Any
        get() = key

    override fun onAttach() {
        val nestedScrollState: NestedScrollState = this.state
        nestedScrollState.owner = this
        nestedScrollState.lastParent = null
        cachedParent = null
        // The provider is a lambda, so the dispatcher scope is resolved when the provider is
        // called rather than at attach time.
        nestedScrollState.scopeProvider = { resolveDispatcher() }
        nestedScrollState.scope = coroutineScope
    }

    override fun onDetach() {
        // The callback records each ancestor it is given and returns false; the last one recorded
        // becomes `cachedParent`.
        var ancestor: NestedScrollModifierNode? = null
        NodeTraversal.forEachAncestor(this) {
            ancestor = it
            false
        }
        cachedParent = ancestor as NestedScrollChainNode?
        val nestedScrollState: NestedScrollState = this.state
        nestedScrollState.lastParent = cachedParent
        // Only the owning node resets the state, so detaching a node that no longer owns it leaves
        // the current owner's scope in place.
        if (nestedScrollState.owner === this) {
            nestedScrollState.owner = null
            nestedScrollState.scope = null
            nestedScrollState.scopeProvider = ByteBox.defaultScopeProvider
        }
    }

    override fun onPostScroll(source: Int, consumed: PointerState, available: PointerState): PointerState {
        val f1: PointerState = upstream.onPostScroll(source, consumed, available)
        val a: NestedScrollChainNode? = findAncestor()
        // The ancestor sees the input already adjusted by upstream's share: `consumed + f1` and
        // `available - f1`. Without an ancestor its share is zero.
        val f2: PointerState = a?.onPostScroll(
            source, consumed + f1, available - f1
        ) ?: PointerState(0L)
        return f1 + f2
    }

    /**
     * Recurses up the chain, so the topmost ancestor's scope wins if it is active. For a chain
     * A→B→C, C asks B and B asks A. A has no ancestor and returns its own `state.scope`. If that
     * scope is active, it is used by B and C too; otherwise each falls back to its own.
     */
    fun resolveDispatcher(): ScopeHandle? {
        val a = findAncestor()
        val resolveDispatcher: ScopeHandle? = a?.resolveDispatcher()
        return if (resolveDispatcher != null && CoroutineUtils.isActive(resolveDispatcher)) {
            resolveDispatcher
        } else {
            state.scope
        }
    }

    /**
     * Walks layout nodes upward. Within each one, it scans node links from the current position
     * only when the aggregate child kind set has the `0x40000` bit.
     */
    fun findAncestor(): NestedScrollChainNode? {
        // Check if the node is attached
        if (!isAttached) return null

        if (!node.isAttached) {
            Checks.fail("visitAncestors called on an unattached node")
        }

        var currentParent: UiNode? = node.parent
        var currentLayoutNode: LayoutTreeNode? = NodeAccess.requireLayoutNode(this)

        // Traverse up through layout nodes
        while (currentLayoutNode != null) {
            // Check if the layout node's aggregate set contains target kind
            if ((currentLayoutNode.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (currentParent != null) {
                    if ((currentParent.kindSet and 0x40000) != 0) {
                        var childWithKind: UiNode? = currentParent
                        var delegateStack: NodeStack? = null

                        // Delegating nodes are searched depth first. A single flagged delegate
                        // simply replaces the current node. With two or more, the current node and
                        // the delegates are pushed onto a stack created with room for 16.
                        while (childWithKind != null) {
                            if (childWithKind is NestedScrollModifierNode &&
                                key == childWithKind.traverseKey &&
                                NestedScrollChainNode::class.java === childWithKind.javaClass
                            ) {
                                return childWithKind as NestedScrollChainNode
                            }

                            // If it's a delegating node, we need to check its delegates too
                            if ((childWithKind.kindSet and 0x40000) != 0 && childWithKind is AbstractHolder) {
                                var kidCount = 0

                                var d: UiNode? = childWithKind.delegate
                                while (d != null) {
                                    if ((d.kindSet and 0x40000) != 0) {
                                        kidCount++
                                        if (kidCount == 1) {
                                            childWithKind = d
                                        } else {
                                            if (delegateStack == null) {
                                                delegateStack = NodeStack(arrayOfNulls<UiNode>(16))
                                            }
                                            if (childWithKind != null) {
                                                delegateStack.add(childWithKind)
                                                childWithKind = null
                                            }
                                            delegateStack.add(d)
                                        }
                                    }
                                    d = d.child
                                }

                                // Re-examines the sole delegate without touching the stack.
                                if (kidCount == 1) continue // Continue loop with the new single delegate
                            }

                            // Take the next pending delegate, if any
                            childWithKind = NodeAccess.popOrNull(delegateStack)
                        }
                    }
                    currentParent = currentParent.parent
                }
            }

            // Go to the parent in the layout hierarchy
            currentLayoutNode = currentLayoutNode.parent
            // After moving up a layout node, the scan restarts from the tail of that node's chain.
            currentParent = currentLayoutNode?.nodes?.tail
        }
        return null
    }

    override suspend fun onPreFling(available: FlingVelocity): FlingVelocity {
        val a: NestedScrollChainNode? = if (isAttached) findAncestor() else null
        val v1: FlingVelocity = a?.onPreFling(available) ?: FlingVelocity(0L)
        return v1 + upstream.onPreFling(available - v1)
    }

    override suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        val v: FlingVelocity = upstream.onPostFling(consumed, available)
        // Unlike the pre-phase calls, this still reaches the cached ancestor after detachment.
        val parent: NestedScrollChainNode? = if (isAttached) findAncestor() else cachedParent
        val parentConsumed: FlingVelocity = parent?.onPostFling(
            consumed + v, available - v
        ) ?: FlingVelocity(0L)
        return v + parentConsumed
    }

    override fun onPreScroll(source: Int, available: PointerState): PointerState {
        val a: NestedScrollChainNode? = if (isAttached) findAncestor() else null
        val f1: PointerState = a?.onPreScroll(source, available) ?: PointerState(0L)
        return f1 + upstream.onPreScroll(source, available - f1)
    }
}
