/*
 * Stand-in for Glance's SizeMode: how many sizes a widget's content is drawn for.
 */
package unnamed;

public interface SizeMode {
}
