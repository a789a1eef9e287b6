/*
 * Implements a growable list backed by an Object array. size counts the used slots, and
 * elements.length is the capacity. Each mutating method calls c() first and increments modCount
 * after the change; get and set check bounds through checkIndex. EMPTY is a shared zero-length
 * instance created with isMutable set to false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends AbstractList2
        implements RandomAccess {

    public Object elements[];
    public int size;
    public static final ObjectArrayList EMPTY = new ObjectArrayList(0, new Object[0], false);


    /**
     * Returns a mutable copy with capacity i and the same size. A capacity below size goes to
     * ErrorLog.fail and returns null.
     */
    public final v72 a(int i)
    {
        if(i >= size)
        {
            return new ObjectArrayList(size, Arrays.copyOf(elements, i), true);
        } else
        {
            ErrorLog.fail();
            return null;
        }
    }

    public final void add(int i, Object obj)
    {
        c();
        if(i < 0 || i > size)
        {
            StringBuilder stringbuilder = StringFormat.startMessage(i, "Index:", ", Size:");
            ec1.j(size, stringbuilder);
            return;
        }
        if(size < elements.length)
        {
            System.arraycopy(elements, i, elements, i + 1, size - i);
        } else
        {
            // The prefix and the shifted suffix are copied into the new array, so slot i is left
            // free in a single pass.
            Object grown[] = new Object[StringFormat.scale(size, 3, 2, 1)];
            System.arraycopy(elements, 0, grown, 0, i);
            System.arraycopy(elements, i, grown, i + 1, size - i);
            elements = grown;
        }
        elements[i] = obj;
        size++;
        modCount++;
    }

    public final boolean add(Object obj)
    {
        c();
        if(size == elements.length)
        {
            // Capacity grows by half plus one: 0 becomes 1, 4 becomes 7, and 10 becomes 16.
            elements = Arrays.copyOf(elements, (size * 3) / 2 + 1);
        }
        Object array[] = elements;
        int i = size;
        size = i + 1;
        array[i] = obj;
        modCount++;
        return true;
    }


    public final void checkIndex(int i)
    {
        if(i < 0 || i >= size)
        {
            StringBuilder stringbuilder = StringFormat.startMessage(i, "Index:", ", Size:");
            ec1.j(size, stringbuilder);
        }
    }

    public final Object get(int i)
    {
        checkIndex(i);
        return elements[i];
    }

    public final Object remove(int i)
    {
        c();
        checkIndex(i);
        Object obj = elements[i];
        // Later items shift left by one; removing the last item needs no copy.
        if(i < size - 1)
        {
            System.arraycopy(elements, i + 1, elements, i, (size - i) - 1);
        }
        size--;
        modCount++;
        return obj;
    }

    public final Object set(int i, Object obj)
    {
        c();
        checkIndex(i);
        Object array[] = elements;
        Object previous = array[i];
        array[i] = obj;
        modCount++;
        return previous;
    }

    public final int size()
    {
        return size;
    }

    public ObjectArrayList(int i, Object items[], boolean isMutable)
    {
        super(isMutable);
        elements = items;
        size = i;
    }
}
