/*
 * Describes how a painter is drawn, with alignment, content scale, alpha and an optional color
 * filter, and whether layout follows the painter's intrinsic size. createNode copies all six
 * settings into a new PainterNode, and updateNode copies them into an existing one, asking for new
 * measurement only when sizing can change but always asking for a redraw. equals and hashCode use
 * the same six fields, so an unchanged element compares equal.
 */
package unnamed;

final class PainterElement extends LayoutSpecBase {
    public Alignment2 alignment;
    public ComposeEmpty contentScale;
    public float alpha;
    public ColorFilter colorFilter;
    public Painter painter;
    public boolean sizeToIntrinsics;

    public PainterElement() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PainterElement) {
                PainterElement painterElement = (PainterElement) obj;
                // Float.compare treats a NaN alpha as equal to itself and tells 0.0f apart from
                // -0.0f, unlike ==.
                return ObjectsUtil.equal(this.painter, painterElement.painter) && this.sizeToIntrinsics == painterElement.sizeToIntrinsics && ObjectsUtil.equal(this.alignment, painterElement.alignment) && ObjectsUtil.equal(this.contentScale, painterElement.contentScale) && Float.compare(this.alpha, painterElement.alpha) == 0 && ObjectsUtil.equal(this.colorFilter, painterElement.colorFilter);
            }
            return false;
        }
        return true;
    }

    @Override
    public final Node createNode() {
        PainterNode painterNode = new PainterNode();
        painterNode.painter = this.painter;
        painterNode.sizeToIntrinsics = this.sizeToIntrinsics;
        painterNode.alignment = this.alignment;
        painterNode.contentScale = this.contentScale;
        painterNode.alpha = this.alpha;
        painterNode.colorFilter = this.colorFilter;
        return painterNode;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, multiplying by 31 between steps;
        // painter, alignment and contentScale must be non-null here, while a null colorFilter adds
        // 0.
        int hash = FileUtil.hashBoolean(this.painter.hashCode() * 31, 31, this.sizeToIntrinsics);
        int hash1 = (this.alignment.hashCode() + hash) * 31;
        int hash2 = (this.contentScale.hashCode() + hash1) * 31;
        int hash3 = FileUtil.hashFloat(this.alpha, hash2, 31);
        return hash3 + (this.colorFilter == null ? 0 : this.colorFilter.hashCode());
    }

    @Override
    public final void updateNode(Node node) {
        PainterNode painterNode = (PainterNode) node;
        Painter painter = painterNode.painter;
        Painter painter2 = this.painter;
        // Computed before the node's painter is replaced, because it compares the old painter's
        // intrinsic size with the new one; while sizeToIntrinsics stays false, a painter size
        // change alone does not force remeasuring.
        boolean z2 = (painterNode.sizeToIntrinsics != this.sizeToIntrinsics) || (this.sizeToIntrinsics && !Equality.equal(painter.getIntrinsicSize(), painter2.getIntrinsicSize()));
        painterNode.painter = painter2;
        painterNode.sizeToIntrinsics = this.sizeToIntrinsics;
        painterNode.alignment = this.alignment;
        painterNode.contentScale = this.contentScale;
        painterNode.alpha = this.alpha;
        painterNode.colorFilter = this.colorFilter;
        // Measurement is invalidated only when the sizing mode or intrinsic size changed; drawing on
        // every update.
        if (z2) {
            ResourceReleaser.invalidateMeasure(painterNode);
        }
        Preconditions.invalidateDraw(painterNode);
    }

    @Override
    public final String toString() {
        Painter painter = this.painter;
        boolean z = this.sizeToIntrinsics;
        Alignment2 alignment = this.alignment;
        return "PainterElement(painter=" + painter + ", sizeToIntrinsics=" + z + ", alignment=" + alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }
}
