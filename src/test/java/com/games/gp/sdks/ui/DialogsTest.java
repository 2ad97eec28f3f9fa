/*
 * Builds the SDK's dialogs on a Robolectric activity and checks their view tree, layout order and
 * closing behaviour, plus a base64 round trip of a Parcelable. touch presses or releases a view
 * with a synthetic event, and idleMain runs posted work before the state is asserted.
 */
package com.games.gp.sdks.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.games.gp.sdks.SdkTestBase;
import com.talnelio.get.utils.ParcelableUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends SdkTestBase {

    /**
     * The event has down and event times 0 and sits at (1, 1), inside any view at least 2 pixels
     * wide. It is recycled after dispatch because obtain takes it from a shared pool.
     */
    private static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void baseAlertDialog_showsItsFrameAndClosesFromBack() {
        BaseAlertDialog dialog = new BaseAlertDialog(activity);
        dialog.tvTitle.setText("Mail");
        dialog.show();
        idleMain();
        assertTrue(dialog.isShowing());
        // The top bar sits in the container, with the back icon as its first child and the title
        // as its second. The center and bottom areas must lie below it in that order.
        assertSame(dialog.rlContainer, dialog.rlTop.getParent());
        assertNotNull(dialog.rlContainer.getParent());
        assertNotNull(dialog.rlTop.getBackground());
        ImageView back = (ImageView) dialog.rlTop.getChildAt(0);
        // A non-zero size shows that the icon was laid out, not just added.
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        assertSame(dialog.tvTitle, dialog.rlTop.getChildAt(1));
        assertTrue(dialog.rlCenter.getTop() >= dialog.rlTop.getBottom());
        assertTrue(dialog.rlBottom.getTop() >= dialog.rlCenter.getBottom());

        // Pressing gives the back icon a background and releasing clears it. The release also
        // closes the dialog once the main looper runs.
        touch(back, MotionEvent.ACTION_DOWN);
        assertNotNull(back.getBackground());
        touch(back, MotionEvent.ACTION_UP);
        assertNull(back.getBackground());
        idleMain();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void baseAlertDialog_waitDialogAndToast() {
        BaseAlertDialog dialog = new BaseAlertDialog(activity);
        dialog.showWaitDialog("Loading");
        // The wait dialog is found as the latest dialog shown, and hideWaitDialog dismisses it.
        SDKProgressBarDialog wait = (SDKProgressBarDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        assertEquals("Loading", shadowOf(wait).getMessage());
        dialog.hideWaitDialog();
        assertFalse(wait.isShowing());

        dialog.showToast("Saved");
        // The toast is posted, so the looper runs before its text is read.
        idleMain();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void complaintDialog_takesAMessageAndConfirms() {
        ComplaintDialog dialog = new ComplaintDialog(activity);
        dialog.show();
        idleMain();
        // The message field and confirm button are looked up by the view ids 1 and 2.
        EditText message = dialog.findViewById(1);
        Button confirm = dialog.findViewById(2);
        assertEquals("Confirm", confirm.getText().toString());
        // The field and button share one RelativeLayout with a background, and the field ends
        // above the button.
        assertSame(confirm.getParent(), message.getParent());
        assertNotNull(((RelativeLayout) confirm.getParent()).getBackground());
        assertTrue(message.getBottom() <= confirm.getTop());

        message.setText("Too slow");
        assertEquals("Too slow", message.getText().toString());
        // A click on confirm closes the dialog at once, with no looper run needed.
        confirm.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void parcelable_readsBackWhole() {
        String base64 = ParcelableUtils.parcelableToBase64(new Rect(1, 2, 3, 4));
        // createFromParcel reads from the parcel's current position, so this equality holds only
        // if the returned parcel is ready to read from its start.
        Parcel parcel = ParcelableUtils.base64ToParcel(base64);
        assertEquals(new Rect(1, 2, 3, 4), Rect.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
