/* Stand-in for Glance's ImageProvider (obfuscated name a32): what an Image shows. */
package unnamed;

public interface a32 {
}
