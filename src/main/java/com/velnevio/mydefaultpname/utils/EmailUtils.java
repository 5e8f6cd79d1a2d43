package com.velnevio.mydefaultpname.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Shares by email, text message and Facebook through the apps that handle them. Files go out
 * as content URIs of the app's FileProvider.
 */
public final class EmailUtils {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private EmailUtils() {
    }

    public static void sendEmail(Context context, String subject, String body, String[] recipients) {
        sendEmail(context, subject, body, recipients, null);
    }

    public static void sendEmail(Context context, String subject, String body, String[] recipients, File attachment) {
        Intent intent;
        if (attachment == null) {
            // SENDTO with "mailto:" lets only email apps answer. It cannot carry a file, so the
            // attachment case uses SEND instead.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            // Limits the SEND targets to apps that take mail.
            intent.setType("message/rfc822");
            addFile(context, intent, attachment);
        }
        if (recipients != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        start(context, intent);
    }

    /** A text (MMS) message with the image. */
    public static void sendText(Context context, File attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra("sms_body", "");
        addFile(context, intent, attachment);
        start(context, intent);
    }

    /** The image (and text) to the Facebook app, or to any sharing app when it is not installed. */
    public static void shareToFacebook(Context context, String text, File image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        addFile(context, intent, image);
        // Targets the Facebook app directly.
        intent.setPackage(FACEBOOK_PACKAGE);
        // No activity resolves when Facebook is missing, so the package is cleared and start opens
        // a chooser.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        start(context, intent);
    }

    private static void addFile(Context context, Intent intent, File file) {
        if (file == null) { // the photo is not cached yet: share without it
            return;
        }
        // the provider serves only cache/images/ (the image cache lies elsewhere): share a copy there
        File shared = new File(context.getCacheDir(), "images/" + file.getName());
        try {
            FileUtils.prepareFile(shared);
            FileUtils.copyFile(file, shared);
        } catch (IOException e) {
            // as the tweet share: the link still goes out
        }
        // The authority must match the FileProvider declared for this package,
        // "<package>.fileprovider".
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", shared);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static void start(Context context, Intent intent) {
        // A chooser only when no package is set, so the Facebook intent opens that app directly.
        Intent chooser = intent.getPackage() == null ? Intent.createChooser(intent, null) : intent;
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires NEW_TASK.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
