// Stand-in for android.support.v7.widget.LinearLayoutManager (recyclerview-v7 is not served): holds the orientation the stand-in RecyclerView lays its children out in.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    /** reverseLayout is not supported: the app never reverses a list. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Unlike the library, which rejects an unknown orientation, any value is accepted here.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
