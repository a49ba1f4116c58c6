/*
 * Abstract RecyclerView adapter that presents three lists as one sequence: first section, then
 * second, then third. getItem maps a global position onto the right list and offset, and
 * getItemCount sums the three sizes. The layout manager passed to the constructor is not stored.
 */
package app.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedListAdapter<VH extends RecyclerView.ViewHolder, VM, LM extends LinearLayoutManager>
        extends RecyclerView.Adapter<VH> {

    public List<VM> firstSection = new ArrayList<VM>();
    public List<VM> secondSection = new ArrayList<VM>();
    public List<VM> thirdSection  = new ArrayList<VM>();

    public SectionedListAdapter(LM lm) {
    }

    /**
     * Example with sizes 2, 3 and 1: position 4 gives offset 4-2=2 in the second section; position
     * 5 gives 5-2-3=0 in the third. Negative positions, or positions past the last item, return
     * null.
     */
    public VM getItem(int position) {
        if (position < 0) {
            return null;
        }

        int totalCount = firstSection.size() + secondSection.size() + thirdSection.size();
        if (position > totalCount) {
            return null;
        }

        if (firstSection.size() > position) {
            return firstSection.get(position);
        }

        int newSectionPos = position - firstSection.size();
        if (secondSection.size() > newSectionPos) {
            return secondSection.get(newSectionPos);
        }
        newSectionPos = position - firstSection.size() - secondSection.size();
        if (thirdSection.size() > newSectionPos) {
            return thirdSection.get(newSectionPos);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return firstSection.size() + secondSection.size() + thirdSection.size();
    }
}
