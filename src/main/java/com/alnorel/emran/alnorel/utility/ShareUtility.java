package com.alnorel.emran.alnorel.utility;

import android.content.Context;
import android.content.Intent;

public class ShareUtility {

    private static ShareUtility shareUtility;

    public static ShareUtility getInstance() {
        if (shareUtility == null)
            shareUtility = new ShareUtility();
        return shareUtility;
    }

    /**
     * Opens the system chooser to share the body as plain text, with the title as its subject.
     */
    public void shareText(Context context, String title, String body) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(sendIntent, title));
    }
}
