package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.shadows.ShadowDialog;

/** What a user does on these screens: tap (past Butterknife's debounce) and answer dialogs. */
final class Screen {
    /**
     * Holds static helpers only.
     */
    private Screen() {
    }

    /**
     * Idles the main looper after the click. Butterknife re-enables clicks in a posted task, and a
     * later tap would be dropped if that task had not run.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the SweetAlert dialog's confirm button. */
    static void confirm() {
        // Throws if no dialog has been shown.
        tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    /** Taps the button labelled text in the latest dialog. */
    static void button(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(find(dialog.getWindow().getDecorView(), text));
    }

    /**
     * Depth-first search for the first Button with exactly this text. It returns null when none
     * matches, and tap then fails on it.
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
