/*
 * Static helpers that put text on the clipboard with a short toast, or hand it to other apps
 * through a plain-text ACTION_SEND intent, either through a system chooser or addressed to one
 * package.
 */
package com.dalvador.blankmessage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class CopyUtils {

    public static void copy(Context context, String text, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is always "text"; only the copied text and the toast message vary per
        // call.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void shareTo(Context context, String text) {
        context.startActivity(Intent.createChooser(sendIntent(text), null));
    }

    public static void shareToWhatsApp(Context context, String text) {
        // Setting the package sends the intent straight to that app, so no chooser is shown.
        context.startActivity(sendIntent(text).setPackage("com.whatsapp"));
    }

    private static Intent sendIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
