/*
 * Orders strings by the names Codec.resolveName gives them for the stored resources, fallback and
 * prefix, comparing the results without regard to case.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Comparator;

public final class ResourceNameComparator implements Comparator {
   public MutableValue fallback;
   public Resources resources;
   public String prefix;

   @Override
   public final int compare(Object narrowContent, Object content) {
      // Both arguments must be Strings; any other type makes the cast throw.
      narrowContent = (String) narrowContent;
      Resources resources = this.resources;
      MutableValue fallback = this.fallback;
      String packageName = this.prefix;
      String resolved   = Codec.resolveName(resources, fallback, packageName, (String) narrowContent);
      String resolved2  = Codec.resolveName(resources, fallback, packageName, (String) content);
      return String.CASE_INSENSITIVE_ORDER.compare(resolved, resolved2);
   }
}
