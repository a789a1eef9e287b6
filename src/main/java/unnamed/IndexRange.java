/*
 * Holds a mutable start/end pair, converts it to an IntSpan, and passes candidate bounds through
 * AudioUtil checks without changing them; kind 1 selects the "<start end>" text form.
 */
package unnamed;

public final class IndexRange implements RangeAdjuster {
    
    public final byte kind;
    
    public int start;
    public int end;
    
    
    public IndexRange(int startR, int endR, byte kind) {
        this.kind = kind;
        this.start = startR;
        this.end = endR;
    }
    
    /**
     * Leaves start and end at 0.
     */
    public IndexRange(byte kind) {
        this.kind = kind;
    }
    

    public final IntSpan toRange() {
        return new IntSpan(this.start, this.end);
    }

    @Override public final int adjustStart(int startR) {
        // Only a start within 0..end is checked; the value is returned as given either way.
        if(startR >= 0 && startR <= this.end) {
            AudioUtil.checkStart(startR, this.start, startR);
        }
        return startR;
    }

    @Override public final int adjustEnd(int endR) {
        if(endR >= 0 && endR <= this.start) {
            AudioUtil.checkEnd(endR, this.end, endR);
        }
        return endR;
    }
    
    @Override public final String toString() {
        switch(this.kind) {
            
            case 1:
                // For start 3 and end 7 this gives "<3 7>".
                return "<" + this.start + " " + this.end + ">";
            
            default:
                return super.toString();
        }
    }
}
