/*
 * A value-style spec for a layout node. equals and hashCode use all six fields, createNode builds
 * a fresh NodeImpl2 from them, and updateNode copies changed fields onto an existing NodeImpl2 and
 * invalidates it when anything differed.
 */
package unnamed;

final class LayoutSpec extends LayoutSpecBase {
    public NodeKey key;
    public boolean firstFlag;
    public int count;
    public boolean secondFlag;
    public boolean thirdFlag;
    public AnimationState extra;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LayoutSpec) {
                NodeKey key = this.key;
                LayoutSpec layoutSpec = (LayoutSpec) obj;
                // Key and extra are compared with ObjectsUtil.areEqual; the flags and count are
                // compared by value.
                if (ObjectsUtil.areEqual(key, layoutSpec.key) && this.firstFlag == layoutSpec.firstFlag && this.count == layoutSpec.count && this.secondFlag == layoutSpec.secondFlag && this.thirdFlag == layoutSpec.thirdFlag && ObjectsUtil.areEqual(this.extra, layoutSpec.extra)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Node createNode() {
        NodeKey nodeKey = this.key;
        int i = this.count;
        boolean second = this.secondFlag;
        boolean third = this.thirdFlag;
        AnimationState animationState = this.extra;
        NodeImpl2 nodeImpl2 = new NodeImpl2();
        nodeImpl2.key = nodeKey;
        nodeImpl2.firstFlag = this.firstFlag;
        nodeImpl2.count = i;
        nodeImpl2.secondFlag = second;
        nodeImpl2.thirdFlag = third;
        nodeImpl2.animationState = animationState;
        // All three cached measurements start at -1 on a newly created node.
        nodeImpl2.cachedWidth = -1;
        nodeImpl2.cachedHeight = -1;
        nodeImpl2.cachedConstraints = -1;
        return nodeImpl2;
    }

    @Override
    public final void updateNode(Node node) {
        NodeImpl2 nodeImpl2 = (NodeImpl2) node;
        NodeKey nodeKey = this.key;
        int i = this.count;
        boolean second = this.secondFlag;
        boolean third = this.thirdFlag;
        AnimationState animationState = this.extra;
        // A new key is first resolved against the node's layout direction and handed to the node
        // through update; only then are both the resolved key and the raw key stored.
        if (!ObjectsUtil.areEqual(nodeImpl2.key, nodeKey)) {
            NodeKey resolvedKey = DebugLog.resolve(nodeKey, NodeAccess.layoutNodeOf(nodeImpl2).direction);
            nodeImpl2.update(resolvedKey, (NodeMeasure) AlignmentFactory.currentValueOf(nodeImpl2, NodeKeyRef.resolverKey));
            nodeImpl2.resolvedKey = resolvedKey;
            nodeImpl2.key = nodeKey;
            nodeImpl2.dirty = true;
        }
        // The animation state is compared by the color value it currently holds, not by identity.
        // So a different AnimationState with an equal color, and equal flags and count, neither
        // replaces the stored state nor marks the node dirty.
        if (nodeImpl2.firstFlag != this.firstFlag || nodeImpl2.count != i || nodeImpl2.secondFlag != second || nodeImpl2.thirdFlag != third || !ColorValue.equalsValue(((ColorValue) nodeImpl2.animationState.valueState.getValue()).value, ((ColorValue) animationState.valueState.getValue()).value)) {
            nodeImpl2.firstFlag = this.firstFlag;
            nodeImpl2.count = i;
            nodeImpl2.secondFlag = second;
            nodeImpl2.thirdFlag = third;
            nodeImpl2.animationState = animationState;
            nodeImpl2.dirty = true;
        }
        // Invalidation happens once, after both checks, even when both the key and the other
        // fields changed.
        if (nodeImpl2.dirty) {
            FloatMath.invalidateNode(nodeImpl2);
        }
    }

    @Override
    public final int hashCode() {
        // Key, firstFlag and count are combined with the multiply-by-31 pattern, secondFlag and
        // thirdFlag are folded in through HashUtil.mix, and the hash of extra is added. These are
        // the same fields equals compares, so equal specs hash alike.
        return this.extra.hashCode() + HashUtil.mix(HashUtil.mix(((((this.key.hashCode() * 31) + (this.firstFlag ? 1 : 0)) * 31) + this.count) * 31, 31, this.secondFlag), 31, this.thirdFlag);
    }

    public LayoutSpec() {}
}
