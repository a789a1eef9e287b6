/*
 * Holds an immutable progress value, its FloatBounds range and a step count, with value-based
 * equals and hashCode. ZERO has current 0, a range from FloatMath.of(0.0F, 0.0F), and 0 steps.
 */
package unnamed;

public final class ProgressBarRangeInfo {

    public final float current;
    public final FloatBounds range;
    public final byte steps;
    public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(0.0F, FloatMath.of(0.0F, 0.0F), 0);



    public ProgressBarRangeInfo(float current, FloatBounds range, int steps)
    {
        this.current = current;
        this.range = range;
        // steps is narrowed to a byte, so values above 127 wrap; for example 200 is stored as -56.
        this.steps = (byte)steps;
        // The NaN check runs after the fields are assigned. A NaN current never yields a usable
        // instance.
        if(Float.isNaN(current))
        {
            Check2.invalidArgument("current must not be NaN");
            throw null;
        } else
        {
            return;
        }
    }

    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof ProgressBarRangeInfo)
            {
                ProgressBarRangeInfo other = (ProgressBarRangeInfo)obj;
                if(current == other.current && ObjectsUtil.d(range, other.range) && steps == other.steps)
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode()
    {
        // Combines current, range and steps with the usual multiplier of 31, using the same three
        // fields that equals compares.
        return (Float.hashCode(current) * 31 + range.hashCode()) * 31 + steps;
    }

    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("ProgressBarRangeInfo(current=");
        stringbuilder.append(current);
        stringbuilder.append(", range=");
        stringbuilder.append(range);
        stringbuilder.append(", steps=");
        return HashUtil.finish(stringbuilder, steps, ")");
    }


}
