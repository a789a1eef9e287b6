/*
 * Holds an immutable snapshot of settings flags plus per-key maps and boolean flags, built from a
 * SettingsBuilder. The builder constructor copies the collections, so later changes to that
 * builder do not reach the snapshot. toBuilder copies them the other way, for the same reason.
 * The no-argument constructor starts with every flag true and empty collections.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Map;

public final class SparseSettings extends SettingsBase {
   public final boolean isEnabled;
   public final boolean isVisible;
   public final boolean isLocked;
   public final boolean isCached;
   public boolean isSealed;
   public final boolean isTracked;
   public final boolean isPersistent;
   public final SparseArray mapsByKey;
   public final SparseBooleanArray flags;

   public final SettingsBuilder toBuilder() {
       SettingsBuilder builder = new SettingsBuilder(this);
         builder.isEnabled = this.isEnabled;
         builder.isVisible = this.isVisible;
         builder.isLocked = this.isLocked;
         builder.isCached = this.isCached;
         builder.isSealed = this.isSealed;
         builder.isTracked = this.isTracked;
         builder.isPersistent = this.isPersistent;
         // The builder gets copies (each per-key map one level deep, as the constructor copies), so
         // changing them through the builder leaves this snapshot as it is.
         SparseArray maps = new SparseArray();
         for (int i = 0; i < this.mapsByKey.size(); ++i) {
            maps.put(this.mapsByKey.keyAt(i), new HashMap((Map) this.mapsByKey.valueAt(i)));
         }
         builder.mapsByKey = maps;
         builder.flags = this.flags.clone();
         // Orders the field writes above before the builder reference is handed to the caller.
         VarHandle.storeStoreFence();
      return builder;
   }

   public SparseSettings(SettingsBuilder builder) {
      super(0);
      this.copyFrom(builder);
      this.isEnabled = builder.isEnabled;
      this.isVisible = builder.isVisible;
      this.isLocked = builder.isLocked;
      this.isCached = builder.isCached;
      this.isSealed = builder.isSealed;
      this.isTracked = builder.isTracked;
      this.isPersistent = builder.isPersistent;
      SparseArray src = builder.mapsByKey;
      SparseArray copy = new SparseArray();
      int i = 0;
      int count = src.size();

      // deep-copies each per-key map
      while (i < count) {
         int key = src.keyAt(i);
         Object value = src.valueAt(i);
         // Every value must be a Map or the cast throws. Each map is copied one level deep, so the
         // objects inside it stay shared.
         copy.put(key, new HashMap((Map) value));
         ++i;
      }

      this.mapsByKey = copy;
      // A clone keeps later flag changes on the builder out of this snapshot.
      this.flags = builder.flags.clone();
   }

   public SparseSettings() {
      this.mapsByKey = new SparseArray();
      this.flags = new SparseBooleanArray();
      this.isEnabled = true;
      this.isVisible = true;
      this.isLocked = true;
      this.isCached = true;
      this.isSealed = true;
      this.isTracked = true;
      this.isPersistent = true;
   }
}
