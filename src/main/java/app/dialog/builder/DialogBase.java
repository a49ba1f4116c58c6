package app.dialog.builder;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * The base of the library's dialogs. Each lays out its own title, so the window has none.
 */
public class DialogBase extends Dialog {

    public DialogBase(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
