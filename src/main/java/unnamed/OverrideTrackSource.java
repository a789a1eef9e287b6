/*
 * Layers an optional map from index to Track over a parent TrackSource; get and has both resolve
 * through lookup.
 */
package unnamed;

import java.util.HashMap;

public final class OverrideTrackSource implements TrackSource {
   public TrackSource parent;
   public HashMap overrides;

   @Override
   public final Track get(int index) {
      return lookup(index);
   }

   @Override
   public final boolean has(int index) {
      return lookup(index) != null;
   }

   // Entries in the override map take precedence over the parent source.
   public final Track lookup(int index) {
      HashMap overrides = this.overrides;
      // containsKey is checked rather than a null result, so an index mapped to null hides the
      // parent's track and has returns false.
      if (overrides != null && overrides.containsKey(index)) {
         return (Track) overrides.get(index);
      }
      return parent.get(index);
   }
}
