/*
 * Stand-in for androidx.lifecycle's AndroidViewModel (not served), under the name the view models
 * extend: a ViewModel (ScopedModel) that keeps the Application it was made for.
 */
package unnamed;

import android.app.Application;

public class ApplicationViewModel extends ScopedModel {
    public Application application;
}
