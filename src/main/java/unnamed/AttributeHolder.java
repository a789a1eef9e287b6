/*
 * Holds a mutable, insertion-ordered map of attributes in a public field.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class AttributeHolder {

    public LinkedHashMap attributes;
}
