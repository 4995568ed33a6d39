package com.pritario.talmenex.view.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.pritario.talmenex.LoginFixture;
import com.pritario.talmenex.weight.dialog.ContactUsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J34: the contact QR codes are shown (About's popup, ContactUsDialog) and About saves its QR to the
 * album; the QR lives on an outside host that does not resolve here, so the save reports its failure.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsAndSavesContactQrCodes() throws Exception {
        LoginFixture.reset();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.binding.ivCode.performClick();
        assertTrue(about.saveImageDialog.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        about.saveImageDialog.binding.actionText.performClick();
        assertTrue(LoginFixture.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(about.saveImageDialog.isShowing());

        ContactUsDialog contact = new ContactUsDialog.Builder(about).setCodeType(ContactUsDialog.CodeType.INSURE)
                .setCustomerServiceText("保险顾问").build();
        contact.show();
        assertTrue(contact.isShowing() && contact.getWindow().isFloating());
        assertTrue(contact.getQrCodeUrl2().contains("insure_qrcode"));
    }
}
