// Stand-in for androidx LinearLayoutManager, which no registry here serves: SectionedListAdapter
// only takes one in its constructor.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
