// Replacement for androidx.viewbinding (not served by a registry): the interface every binding
// class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
