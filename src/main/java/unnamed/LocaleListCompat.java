/*
 * Wraps an Android LocaleList in a vn2 holder: equals compares holders via vn2.equals, while
 * hashCode and toString read the wrapped LocaleList directly.
 */
package unnamed;

import android.os.LocaleList;

import java.lang.invoke.VarHandle;
import java.util.Locale;

public final class LocaleListCompat {
    public vn2 mImpl;

    static {
        // Wraps an empty locale list once on class load; the result is discarded.
        wrap(new LocaleList(new Locale[0]));
    }

    public static LocaleListCompat wrap(LocaleList localeList) {
        LocaleListCompat localeListCompat = new LocaleListCompat();
        vn2 impl = new vn2();
        impl.a = localeList;
        // The fences publish the holder's field before it is attached, and the attachment before
        // return.
        VarHandle.storeStoreFence();
        localeListCompat.mImpl = impl;
        VarHandle.storeStoreFence();
        return localeListCompat;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof LocaleListCompat) && this.mImpl.equals(((LocaleListCompat) other).mImpl);
    }

    @Override
    public final int hashCode() {
        return this.mImpl.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.mImpl.a.toString();
    }
}
