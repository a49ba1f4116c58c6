/*
 * Robolectric tests of DialogHelper's show methods and its image loading, run against a resumed
 * Activity. Listeners append to the calls list in the order they fire, so each test compares whole
 * sequences. Android's Dialog delivers dismiss and cancel callbacks as messages on the main
 * looper, and idle() runs them before such checks. The common dialogs are read through the ids of
 * CommonDialog's layout and the list dialog through ListDialogBuilder's. Cancelability is checked
 * with onBackPressed and the touch-outside flag. loadImage is checked by the drawable type Glide
 * leaves in an ImageView.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.builder.ListDialogBuilder;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.navercorp.nng.android.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    /**
     * setup() takes the Activity through create, start and resume, so dialogs can be shown on it.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds strings for dismiss or cancel and Integers for button constants or view ids. It is a
     * new list per test.
     */
    final List<Object> calls = new ArrayList<>();

    final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            calls.add("dismissed");
        }
    };

    /**
     * Records only which, so the sequence shows which button was pressed.
     */
    final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            calls.add(which);
        }
    };

    /**
     * Runs every message queued on the main looper, which is where dismiss and cancel listeners
     * are called from.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Buttons go through here too, since Button is a TextView.
     */
    static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void customDialogShowsViewIgnoresBackAndReportsDismiss() {
        View content = new View(activity);
        Dialog dialog = DialogHelper.showCustomDialog(activity, content, dismissListener);

        assertTrue(dialog.isShowing());
        assertEquals(dialog.findViewById(android.R.id.content), content.getParent());
        // Back press leaves the dialog open, so this dialog is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Without this the dismiss message is still queued and calls would be empty.
        idle();
        assertEquals(List.of("dismissed"), calls);
    }

    @Test
    public void messageAndConfirmDialogsShowOneConfirmButton() {
        Dialog message = DialogHelper.showMessage(activity, "the message");
        assertEquals("the message", text(message, R.id.messageView).getText().toString());
        // showMessage is expected to hide the title, negative and neutral views and keep only the
        // confirm button.
        assertEquals(View.GONE, text(message, R.id.titleView).getVisibility());
        assertEquals(View.GONE, text(message, R.id.negativeButton).getVisibility());
        assertEquals(View.GONE, text(message, R.id.neutralButton).getVisibility());
        TextView confirm = text(message, R.id.positiveButton);
        assertEquals(activity.getString(R.string.common_dialog_confirm), confirm.getText().toString());
        // A click dismisses even with no listener, and adds nothing to calls.
        confirm.performClick();
        assertFalse(message.isShowing());

        Dialog titled = DialogHelper.showConfirmDialog(activity, "the title", "body", clickListener);
        assertEquals("the title", text(titled, R.id.titleView).getText().toString());
        assertTrue(titled.isShowing());

        // A null activity gives null and shows nothing. The latest dialog is still the titled one,
        // which the next line checks.
        assertNull(DialogHelper.showConfirmDialog(null, "t", "m", null));
        assertEquals(titled, ShadowDialog.getLatestDialog());
        text(titled, R.id.positiveButton).performClick();
        // Only the titled dialog's click reached clickListener, with BUTTON_POSITIVE.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), calls);
    }

    @Test
    public void commonDialogsCallButtonListenersAndFollowCancelability() {
        // One listener serves both buttons; which tells them apart in calls.
        Dialog confirmCancel = DialogHelper.showConfirmCancelDialog(activity, "the title", "sure?", clickListener, clickListener);
        assertEquals("the title", text(confirmCancel, R.id.titleView).getText().toString());
        assertEquals(activity.getString(R.string.common_dialog_cancel), text(confirmCancel, R.id.negativeButton).getText().toString());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) confirmCancel.findViewById(R.id.buttonLayout)).getOrientation());
        text(confirmCancel, R.id.negativeButton).performClick();
        assertFalse(confirmCancel.isShowing());

        Dialog withButton = DialogHelper.showMessageWithButton(activity, "go on?", clickListener);
        assertEquals(activity.getString(R.string.common_dialog_confirm), text(withButton, R.id.positiveButton).getText().toString());
        text(withButton, R.id.positiveButton).performClick();
        // The cancel click gave BUTTON_NEGATIVE and this confirm click BUTTON_POSITIVE, in that
        // order.
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE), calls);

        // The empty message is expected to hide messageView. The last argument true makes the
        // dialog cancelable, and the OnCancelListener comes eighth.
        Dialog cancelable = DialogHelper.showCommonDialog(activity, "t", "", R.string.common_dialog_confirm, null,
                R.string.common_dialog_cancel, null, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        calls.add("cancelled");
                    }
                }, null, true);
        assertEquals(View.GONE, text(cancelable, R.id.messageView).getVisibility());
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) cancelable.findViewById(R.id.buttonLayout)).getOrientation());
        // A cancelable dialog cancels on back. Its cancel message then waits on the looper until
        // idle() runs.
        cancelable.onBackPressed();
        idle();
        assertFalse(cancelable.isShowing());
        // Index 2 because the two button clicks above already took 0 and 1.
        assertEquals("cancelled", calls.get(2));

        // The same dialog with false as the last argument must ignore back and touches outside.
        Dialog fixed = DialogHelper.showCommonDialog(activity, "t", "m", R.string.common_dialog_confirm, null,
                R.string.common_dialog_cancel, null, null, null, false);
        fixed.onBackPressed();
        assertTrue(fixed.isShowing());
        assertFalse(shadowOf(fixed).isCancelableOnTouchOutside());
    }

    @Test
    public void listDialogShowsItemsAndFooter() {
        List<ListDialogBuilder.ListItem> items = new ArrayList<>();
        items.add(new ListDialogBuilder.ListItem("first"));
        items.add(new ListDialogBuilder.ListItem("second"));
        View.OnClickListener footerListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add(v.getId());
            }
        };
        // The dialog is shown from the list as it stands now.
        Dialog dialog = DialogHelper.showListDialog(activity, "the list", items, "more", footerListener, dismissListener);
        // Added after showing, so it must not appear: the count stays 2.
        items.add(new ListDialogBuilder.ListItem("third"));

        assertEquals("the list", text(dialog, R.id.titleView).getText().toString());
        LinearLayout rows = dialog.findViewById(R.id.itemLayout);
        assertEquals(2, rows.getChildCount());
        assertEquals("second", ((TextView) rows.getChildAt(1)).getText().toString());
        TextView footer = text(dialog, R.id.footerView);
        assertEquals("more", footer.getText().toString());
        footer.performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(R.id.footerView, "dismissed"), calls);
    }

    @Test
    public void loadImagePutsPngAndGifIntoView() throws Exception {
        // A fresh temp folder per run, removed with its two files at the end.
        File dir = Files.createTempDirectory("images").toFile();
        // A 1x1 red pixel, written as PNG and GIF with javax.imageio on the JVM.
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, Color.RED);
        File png = new File(dir, "photo.png");
        // The upper-case .GIF extension must still give a GifDrawable.
        File gif = new File(dir, "anim.GIF");
        ImageIO.write(image, "png", png);
        ImageIO.write(image, "gif", gif);

        ImageView empty = new ImageView(activity);
        DialogHelper.loadImage(activity, null, empty, true);
        for (File file : new File[]{png, gif}) {
            ImageView view = new ImageView(activity);
            // A fixed 10x10 size gives Glide its target size without a layout pass.
            view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            DialogHelper.loadImage(activity, file.getPath(), view, true);
            // Glide decodes off the main thread and posts the result there. This polls up to 100
            // times, 50 ms apart, about 5 s, running the looper each time.
            for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
                Thread.sleep(50);
                idle();
            }
            // The file name is the failure message, so a failure shows which format broke.
            assertTrue(file.getName(), file == gif ? view.getDrawable() instanceof GifDrawable
                    : view.getDrawable() instanceof BitmapDrawable);
        }
        assertNull(empty.getDrawable());
        png.delete();
        gif.delete();
        dir.delete();
    }
}
