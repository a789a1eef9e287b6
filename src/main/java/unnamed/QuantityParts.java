package unnamed;

/** YoListKt.splitQuantity's three parts: the text before the quantity, its digits, and the rest. */
public final class QuantityParts {
    public final Object first;
    public final Object second;
    public final Object third;

    public QuantityParts(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
