/*
 * Resolves and removes entries by a query's key through one of two delegate types chosen by kind.
 * Kind 0 holds a RoutingOutput and goes through its table; any other kind treats the delegate as a
 * KeyMapper.
 */
package unnamed;

public final class DualModeDelegate extends BaseDelegate {
   public final byte kind;
   public Object delegate;

   @Override
   public final int indexOf(Query query) {
      switch (this.kind) {
         case 0:
            RoutingOutput output = (RoutingOutput) this.delegate;
            FqcnRegistry table = output.table;
            return output.emitIndex(table.toIndex(QueryUtils.key(query)));
         default:
            KeyMapper mapper = (KeyMapper) this.delegate;
            return mapper.resolve(mapper.toIndex(QueryUtils.key(query)));
      }
   }

   @Override
   public final EntryRef removeEntry(Query query) {
      switch (this.kind) {
         case 0:
            FqcnRegistry table = ((RoutingOutput) this.delegate).table;
            table.removeIndex(table.toIndex(QueryUtils.key(query)));
            // Both branches only remove the entry and always return null.
            return null;
         default:
            KeyMapper mapper = (KeyMapper) this.delegate;
            mapper.remove(mapper.toIndex(QueryUtils.key(query)));
            return null;
      }
   }

   public DualModeDelegate(RoutingOutput output) {
      super((byte) 0);
      this.kind = 0;
      this.delegate = output;
   }

   /**
    * Leaves delegate null, so a KeyMapper must be assigned before either method runs.
    */
   public DualModeDelegate() {
      super((byte) 0);
      this.kind = 1;
   }
}
