/* Stand-in: Compose's Density under an obfuscated name; o() is the density (pixels per dp). */
package unnamed;

public final class oy0 {
    public final float density;

    public oy0(float density) {
        this.density = density;
    }

    public float o() {
        return density;
    }
}
