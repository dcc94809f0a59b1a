/*
 * Stand-in for androidx.constraintlayout's ConstraintLayout, which the registries here do not
 * serve: a plain container for the floating bars.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    /**
     * Only the Context constructor exists here, while the real ConstraintLayout also offers the
     * AttributeSet constructors that XML inflation uses.
     */
    public ConstraintLayout(Context context) {
        super(context);
    }
}
