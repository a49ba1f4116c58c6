// Stand-in for androidx RecyclerView, which no registry here serves: only the parts that
// SectionedListAdapter uses.
package androidx.recyclerview.widget;

public class RecyclerView {

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
    }
}
