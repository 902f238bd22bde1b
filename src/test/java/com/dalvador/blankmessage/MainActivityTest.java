/*
 * Robolectric tests that drive MainActivity through its two count fields and its copy, share and
 * WhatsApp buttons. They check the result text, clipboard, toast and started intents against a
 * string built independently by blank. Each test gets its activity from typed or setupActivity and
 * reads the output through result.
 */
package com.dalvador.blankmessage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds the expected text: rows lines joined by newlines, each repeating a space plus the
     * escaped character chars times; blank(2, 3) gives two lines of six characters, thirteen
     * characters in all.
     */
    private static String blank(int rows, int chars) {
        return String.join("\n", Collections.nCopies(rows, " \u200c".repeat(chars)));
    }

    /**
     * Types the counts after setup, so the activity must rebuild its result on edits rather than
     * read the fields only at creation.
     */
    private MainActivity typed(String rows, String chars) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.<TextView>findViewById(R.id.edt_input).setText(rows);
        activity.<TextView>findViewById(R.id.edt_input2).setText(chars);
        return activity;
    }

    private static String result(MainActivity activity) {
        return activity.<TextView>findViewById(R.id.tv_result).getText().toString();
    }

    @Test
    public void startShowsTwoRowsOfTwentyPairs() {
        assertEquals(blank(2, 20), result(Robolectric.setupActivity(MainActivity.class)));
    }

    /**
     * Expects launch state to carry over between setupActivity calls within one test, with no
     * dialog after two launches.
     */
    @Test
    public void ratingDialogShowsOnThirdLaunch() {
        Robolectric.setupActivity(MainActivity.class);
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
    }

    @Test
    public void typingCountsRebuildsResultAndEmptyFieldFallsBack() {
        MainActivity activity = typed("2", "3");
        assertEquals(blank(2, 3), result(activity));
        // Clearing the chars field falls back to the default of 20 while rows keeps its typed
        // value of 2.
        activity.<TextView>findViewById(R.id.edt_input2).setText("");
        assertEquals(blank(2, 20), result(activity));
        // Oversized counts are expected to be capped at 100 rows of 100 pairs rather than overflow
        // or fail.
        assertEquals(blank(100, 100), result(typed("999999999", "999999999")));
    }

    @Test
    public void copyPutsResultOnClipboard() {
        MainActivity activity = typed("3", "4");
        activity.findViewById(R.id.bt_copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(blank(3, 4), clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsChooserOverSendIntent() {
        MainActivity activity = typed("3", "4");
        activity.findViewById(R.id.bt_share).performClick();
        // The chooser wraps the real send intent in EXTRA_INTENT, so the action and text are
        // checked one level down.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(blank(3, 4), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppStartsSendIntentForWhatsApp() {
        MainActivity activity = typed("3", "4");
        activity.findViewById(R.id.bt_whatsapp).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(blank(3, 4), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
