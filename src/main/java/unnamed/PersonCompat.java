/*
 * Returns an android.app.Person unchanged as a Parcelable, since Person implements it.
 */
package unnamed;

import android.app.Person;
import android.os.Parcelable;

public abstract class PersonCompat {
  public static Parcelable toParcelable(Person person) {
    return person;
  }
}
