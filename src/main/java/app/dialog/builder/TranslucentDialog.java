package app.dialog.builder;

import android.app.Dialog;
import android.content.Context;

/**
 * Shows a caller's view over a translucent, title-less theme.
 */
public class TranslucentDialog extends Dialog {

    public TranslucentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
