/*
 * Edits the signed-in user's profile under Robolectric and checks the results on the server from
 * StubServerRule. editsOwnProfile reaches EditPersonalDataActivity from MainActivity and changes
 * sex, birth year, region, nickname and avatar. It then fetches the profile and downloads the
 * avatar by its url path. avatarFromCameraAfterCrop takes the camera path through
 * BigPictureActivity's crop step. The helpers find views by text: find searches the view tree
 * depth first for a shown TextView, row climbs to the list item, and dialogText searches the
 * latest dialog after the main looper idles.
 */
package com.pritario.talmenex.view.mine.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.view.gallery.BigPictureActivity;
import com.pritario.talmenex.view.location.SelectCityActivity;
import com.pritario.talmenex.view.location.SelectProvinceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;

import unnamed.ApiService;
import unnamed.AppInitializer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class EditPersonalDataActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** From the own profile: sex, birthday, region from the city data, nickname, and an avatar put into OSS. */
    @Test
    public void editsOwnProfile() throws Exception {
        // AppInitializer is initialised before login and before any screen is built.
        AppInitializer.getInstance().init();
        StubUsers.login(app.server, "13800000002", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.message).performClick();
        // Idling the main looper runs the pending tab switch before tvFollow is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tvFollow).performClick();
        // The edit screen is built from the intent MainActivity started.
        EditPersonalDataActivity edit = Robolectric.buildActivity(EditPersonalDataActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        edit.binding.sexLayout.performClick();
        // row lifts the matched text to its list item, since the tap goes to the dialog's choice
        // row, not its TextView.
        row(dialogText("女")).performClick();
        edit.binding.itemAge.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The year wheel's index counts from 1950, so index 1990 - 1950 = 40 selects 1990.
        edit.agePicker.binding.year.setCurrentItem(1990 - 1950);
        edit.agePicker.binding.confirm.performClick();
        // Both answers: the birthday's reload shows the stored sex, which changes only on its own answer.
        StubUsers.await(() -> UserManager.getInstance().getUser().getBirth_date() != 0 && UserManager.getInstance().getUser().getSex() == 2);
        assertEquals("女", edit.binding.tvSex.getText().toString());

        edit.binding.itemAddress.performClick();
        // Each picker screen is built from the intent its caller started.
        Activity provinces = Robolectric.buildActivity(SelectProvinceActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // The province list loads asynchronously, so the test waits for 安徽 to be shown before
        // tapping it.
        StubUsers.await(() -> find(provinces.getWindow().getDecorView(), "安徽") != null);
        row(find(provinces.getWindow().getDecorView(), "安徽")).performClick();
        Activity cities = Robolectric.buildActivity(SelectCityActivity.class, shadowOf(provinces).getNextStartedActivity()).setup().get();
        row(find(cities.getWindow().getDecorView(), "合肥市")).performClick();
        // Picking a city finishes both the city screen and the province screen.
        StubUsers.await(() -> cities.isFinishing() && provinces.isFinishing());

        edit.binding.itemUsername.performClick();
        EditDataActivity nickname = Robolectric.buildActivity(EditDataActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        nickname.binding.etUsername.setText("车友小王");
        nickname.binding.btnSave.performClick();
        StubUsers.await(() -> "车友小王".equals(UserManager.getInstance().getUser().getUsername()));

        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 40 by 40 PNG in the cache directory serves as the picture the album returns.
        File picture = new File(edit.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickAvatar(edit, picture);
        // A non-null head_img on the user shows the upload and profile update finished.
        StubUsers.await(() -> UserManager.getInstance().getUser().getHead_img() != null);

        // The profile is read straight from the server, so the asserts check what was stored, not
        // the screen's copy.
        UserBean saved = ApiService.ApiServiceFactory.create().getMyProfile(UserManager.getInstance().getToken()).blockingFirst().getData();
        assertEquals(2, saved.getSex());
        Calendar birth = Calendar.getInstance();
        // The birth date is stored in seconds, so it is multiplied by 1000 for Calendar.
        birth.setTimeInMillis(saved.getBirth_date() * 1000);
        assertEquals(1990, birth.get(Calendar.YEAR));
        // The region is stored as the province and the city joined by a single space.
        assertEquals("安徽 合肥市", saved.getAddress());
        assertEquals("车友小王", saved.getUsername());
        assertEquals("安徽 合肥市", edit.binding.itemAddress.getValueText());
        // The avatar's CDN url names the object the SDK put (the compressed copy); the stand-in serves it back by that key.
        try (InputStream in = new URL(app.host + new URL(saved.getHead_img()).getPath()).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(edit.getCacheDir(), "compressHead.jpg").toPath()), in.readAllBytes());
        }
        // With the server gone the upload gives up after its retries and says so.
        app.server.stop();
        // The same picture is picked again, this time with the server stopped.
        pickAvatar(edit, picture);
        StubUsers.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must also be closed after a failed upload.
        assertFalse(edit.loadingDialog.isShowing());
    }

    /** The avatar viewer's camera choice: the photo goes through the crop, and the cropped picture becomes the avatar. */
    @Test
    public void avatarFromCameraAfterCrop() throws Exception {
        AppInitializer.getInstance().init();
        StubUsers.login(app.server, "13800000003", true);
        // The extras set the viewer's title and mark the picture as the user's own.
        BigPictureActivity big = Robolectric.buildActivity(BigPictureActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BigPictureActivity.class).putExtra("title", "个人头像").putExtra("oneself", true)).setup().get();
        // Granting the camera permission lets the camera choice start the camera activity.
        shadowOf(big.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        big.binding.editButton.performClick();
        row(dialogText("拍一张")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first result answers the camera intent, after which the screen starts the crop
        // activity.
        shadowOf(big).receiveResult(shadowOf(big).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // The crop output file is written before the crop's result is delivered, so the picture
        // exists when that result arrives.
        try (FileOutputStream out = new FileOutputStream(big.viewModel.getCropFilePath())) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(big).receiveResult(shadowOf(big).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        // An avatar url together with a closed loading dialog means the cropped picture was
        // uploaded.
        StubUsers.await(() -> UserManager.getInstance().getUser().getHead_img() != null && !big.loadingDialog.isShowing());
    }

    /** The avatar row's album choice, answered by the gallery with the picture. */
    private static void pickAvatar(EditPersonalDataActivity edit, File picture) {
        edit.binding.headLayout.performClick();
        row(dialogText("相册选择")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The album result carries the picture's file path under the path extra.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", picture.getPath()));
    }

    /**
     * Idles first so that a dialog opened by the preceding click is showing before it is searched.
     */
    private static View dialogText(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View row(View view) {
        // The view must sit inside a RecyclerView; the climb returns the first ancestor whose
        // parent is one.
        return view.getParent() instanceof RecyclerView ? view : row((View) view.getParent());
    }

    /** The shown text view with this text, or null. */
    private static View find(View view, String text) {
        // Only shown TextViews match, so hidden views with the same text are passed over.
        // contentEquals compares with the CharSequence directly.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched in order and the first match wins. For a view that is not a group,
        // the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
