/*
 * A Robolectric test of SectionedListAdapter's position arithmetic. The three sections are laid
 * end to end, and positions outside the total give null.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SectionedListAdapterTest {

    /**
     * The smallest concrete subclass: it only supplies the layout manager the base constructor
     * takes.
     */
    static class Adapter extends SectionedListAdapter<RecyclerView.ViewHolder, String, LinearLayoutManager> {
        Adapter() {
            super(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        }
    }

    @Test
    public void positionsRunThroughTheThreeSections() {
        Adapter adapter = new Adapter();
        adapter.firstSection.addAll(Arrays.asList("a0", "a1"));
        adapter.secondSection.addAll(Arrays.asList("b0", "b1", "b2"));
        adapter.thirdSection.add("c0");

        // 2 + 3 + 1 items make 6 positions.
        assertEquals(6, adapter.getItemCount());
        assertEquals("a1", adapter.getItem(1));
        assertEquals("b0", adapter.getItem(2));
        // Position 4 is past the 2 items of the first section, so it is index 4 - 2 = 2 of the
        // second, "b2".
        assertEquals("b2", adapter.getItem(4));
        assertEquals("c0", adapter.getItem(5));
        // 6 is one past the end and -1 is before the start; both give null instead of throwing.
        assertNull(adapter.getItem(6));
        assertNull(adapter.getItem(-1));
    }
}
