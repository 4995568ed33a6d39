/*
 * Checks the contact QR codes and saving a QR image. In AboutActivity, tapping the code opens
 * saveImageDialog, and the test waits for its image to load. It then grants storage permission and
 * registers a stream for the first MediaStore image id. The saved bytes are compared with the QR
 * file kept in the repository. Last, it builds a ContactUsDialog of type INSURE and checks that
 * the dialog floats and which URL it requests.
 */
package com.pritario.talmenex.view.mine.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.weight.dialog.ContactUsDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The contact QR codes are shown (About's popup, ContactUsDialog) and About saves its QR to the
 * album, the QR fetched from the stand-in server (setting talmenex.image.url) into a gallery entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Test
    public void showsAndSavesContactQrCodes() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.ivCode.performClick();
        assertTrue(about.saveImageDialog.isShowing());
        // Saving makes sense only after the image has loaded as a bitmap.
        StubUsers.await(() -> about.saveImageDialog.binding.closeIcon.getDrawable() instanceof BitmapDrawable);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Bytes written to MediaStore image id 1 go into this stream, so the test can compare what
        // was saved.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        about.saveImageDialog.binding.actionText.performClick();
        StubUsers.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已下载到相册", ShadowToast.getTextOfLatestToast());
        assertFalse(about.saveImageDialog.isShowing());
        // Tests may run from the repository root or from one level down; if no "stubs" directory
        // is in the working directory, the path goes up one level.
        assertArrayEquals(Files.readAllBytes(Paths.get(Files.isDirectory(Paths.get("stubs")) ? "" : "..", "stubs/server/data/official/custom_service_qrcode.jpg")), saved.toByteArray());

        ContactUsDialog contact = new ContactUsDialog.Builder(about).setCodeType(ContactUsDialog.CodeType.INSURE)
                .setCustomerServiceText("保险顾问").build();
        contact.show();
        assertTrue(contact.isShowing() && contact.getWindow().isFloating());
        // The URL is the server host plus the file path, with "!headThumb" appended.
        assertEquals(app.host + "/official/insure_qrcode.jpg!headThumb", contact.getQrCodeUrl());
    }
}
