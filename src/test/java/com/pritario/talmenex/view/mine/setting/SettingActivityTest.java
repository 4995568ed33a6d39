/*
 * Takes the settings screen through clearing the cache, the About page's update check and download
 * service, and logging out, all against the server from StubServerRule. The confirm helper opens a
 * row's confirm dialog and accepts it. The test uses it for the cache row first and the logout row
 * last, because logging out finishes the activity. The steps share the UserManager singleton, the
 * app cache directory and Robolectric's records of started activities and services.
 */
package com.pritario.talmenex.view.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.UpdateVersionService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.ApiService;
import unnamed.AppConfig;
import unnamed.UserManager;

/** Clear cache, About's version check and download, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /**
     * Taps the row and waits until the confirm dialog fragment has a dialog and is resumed,
     * because before that getDialog would still be null. Then it presses the dialog's confirm
     * button.
     */
    private static void confirm(SettingActivity setting, int row) throws Exception {
        setting.findViewById(row).performClick();
        StubUsers.await(() -> setting.confirmDialog.getDialog() != null && setting.confirmDialog.isResumed());
        ((DialogFragment) setting.confirmDialog).getDialog().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void clearsCacheChecksUpdateAndLogsOut() throws Exception {
        StubUsers.login(app.server, "13800138002", true);
        UserManager user = UserManager.getInstance();
        // The token is kept before logout so the end of the test can check that the server no
        // longer accepts it.
        String token = user.getToken();
        // A 4096-byte file makes the cache non-empty before the screen works out its size.
        Files.write(new File(AppConfig.getInstance().getCacheDir(), "img.0").toPath(), new byte[4096]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The phone row masks the middle four digits of the signed-in number.
        assertEquals("138****8002", setting.binding.phoneRow.getValueText());

        confirm(setting, R.id.cache_row);
        StubUsers.await(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        // The directory and the displayed size must both be empty. This shows the clear ran on
        // disk and the row was recomputed afterwards.
        assertEquals(0, AppConfig.getInstance().getCacheDir().list().length);
        assertEquals("0.00MB", setting.binding.cacheRow.getValueText());

        setting.findViewById(R.id.about_row).performClick();
        // The About activity is built from the intent that SettingActivity started.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        assertEquals("version 1.0.0", about.binding.tvVersion.getText().toString());
        about.binding.tvCheckUpdate.performClick();
        StubUsers.await(() -> about.updateDialog != null && about.updateDialog.isShowing());
        // Storage permissions are granted before the update button is pressed, so that the click
        // starts the download service that the next line expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        about.updateDialog.binding.updateButton.performClick();
        Intent download = shadowOf(about).getNextStartedService();
        // The service is driven by hand with the started intent: startCommand(0, 1) passes no
        // flags and start id 1.
        UpdateVersionService service = Robolectric.buildService(UpdateVersionService.class, download).create().startCommand(0, 1).get();
        StubUsers.await(() -> service.progress == 100);
        // The service must reach 100 percent and stop itself. After that, the id of the foreground
        // notification it posted is compared with its own notificationId field.
        StubUsers.await(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(service.notificationId, shadowOf(service).getLastForegroundNotificationId());

        confirm(setting, R.id.logout_row);
        assertTrue(setting.isFinishing());
        assertNull(user.getToken());
        // The token must be gone from the UserManager-named shared preferences too, not only from
        // memory.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences(UserManager.class.getName(), 0).getString("token", null));
        // Polls until the server answers the old token with an error, which maps to 401. A success
        // maps to 200 and keeps the loop going, so passing proves the server revoked the token.
        StubUsers.await(() -> ApiService.ApiServiceFactory.create().getMyProfile(token)
                .map(r -> 200).onErrorReturnItem(401).blockingFirst() == 401);
    }
}
