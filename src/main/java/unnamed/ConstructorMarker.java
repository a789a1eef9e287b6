package unnamed;

/** DefaultMarker under the other name some Companions take. */
public final class ConstructorMarker extends DefaultMarker {
    private ConstructorMarker() {
    }
}
