/*
 * Builds a ListDialog from public fields the caller sets first. build() inflates
 * list_dialog_layout, sets the title, and adds one plain TextView per ListItem. It wires the
 * footer so a click runs clickListener and then dismisses. It attaches dismissListener only when
 * one is set. Nothing here shows the dialog.
 */
package app.dialog.builder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nng.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialogBuilder {
    public Activity activity;

    public String title;
    /**
     * Starts empty, so build() with no items gives a dialog with no rows.
     */
    public List<ListItem> items = new ArrayList<>();
    public String footerText;

    public View.OnClickListener clickListener;
    public DialogInterface.OnDismissListener dismissListener;

    public ListDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the dialog without showing it, with one row per item as items holds them now. A
     * footer click calls clickListener with the footer view, then dismisses the dialog.
     */
    public ListDialog build() {
        // Final because the footer's click listener below dismisses it.
        final ListDialog dialog = new ListDialog(activity);
        dialog.setContentView(R.layout.list_dialog_layout);

        ((TextView) dialog.findViewById(R.id.titleView)).setText(title);

        LinearLayout itemLayout = dialog.findViewById(R.id.itemLayout);
        // Rows go into itemLayout in list order, so items.get(0) is the top row.
        for (ListItem item : items) {
            TextView row = new TextView(activity);
            row.setText(item.text);
            itemLayout.addView(row);
        }

        TextView footerView = dialog.findViewById(R.id.footerView);
        footerView.setText(footerText);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        // Null leaves the dialog with no dismiss listener at all.
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    /**
     * One row of the list: only its text is shown.
     */
    public static class ListItem {
        public String text;

        public ListItem(String text) {
            this.text = text;
        }
    }
}
