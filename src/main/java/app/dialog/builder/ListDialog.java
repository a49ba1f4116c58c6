package app.dialog.builder;

import android.app.Activity;

/**
 * The dialog that ListDialogBuilder builds.
 */
public class ListDialog extends DialogBase {

    public ListDialog(Activity activity) {
        super(activity);
    }
}
