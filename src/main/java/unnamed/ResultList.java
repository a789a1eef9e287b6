/*
 * Implements su1 by holding a raw ArrayList of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultList implements su1 {
    public ArrayList items;
}
