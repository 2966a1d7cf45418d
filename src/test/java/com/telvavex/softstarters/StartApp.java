/*
 * Builds MainActivity once and walks its view tree, printing the text of each visible TextView for
 * the onboarding page and then for the home menu list. The tall h2000dp configuration lets every
 * menu row be laid out at once, so no row is missing from the print.
 */
package com.telvavex.softstarters;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavex.softstarters.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows: the
 * onboarding page of a first start, then the home menu. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartApp {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so the onboarding views are
        // laid out and visible before they are printed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== First start: onboarding");
        print(activity.getWindow().getDecorView());

        activity.findViewById(R.id.btn_get_started).performClick();
        // Idling the main looper runs the work posted by the click, so the home menu list exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Home menu");
        print(activity.findViewById(R.id.recyclerView));
    }

    private static void print(View view) {
        // A hidden view, or one with no visible rectangle on screen, is skipped together with all
        // its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // A TextView with text is printed and not descended into; a TextView with empty text is
        // neither printed nor walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
