// Stand-in for android.viewbinding.ViewBinding, which data binding 9.5.0's ViewDataBinding implements but whose artifact is not served.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
