/*
 * Covers the chat between two users, including a message-permission rule, under Robolectric. B's
 * private-message range is set through ApiService with B's token. A opens B's profile, is refused
 * chat until the follow lands, and then sends a text. A also sends an album picture through
 * onActivityResult with request code 100, and a camera photo with code 256. The more-panel
 * animation is stepped frame by frame with frames, which runs main-looper tasks up to a time
 * limit. After logout, B opens A's profile and checks that all three messages arrived in order and
 * have been laid out.
 */
package com.pritario.talmenex.view.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.view.message.UserDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import cn.jpush.im.android.api.content.ImageContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiService;
import unnamed.AppInitializer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /**
     * B takes messages from fans only: A's chat entry is refused until A follows B. A then sends a text, an album
     * picture and a camera photo and sees B in the details; B, signed in next, finds all three.
     */
    @Test
    public void messagesSentByOneUserReachTheOther() throws Exception {
        AppInitializer.getInstance().init();
        String a = StubUsers.login(app.server, "13800000001", false);
        String b = StubUsers.login(app.server, "13800000002", false);
        ApiService api = ApiService.ApiServiceFactory.create();
        // The range is set to 2 before A signs in, so A's first chat tap is refused.
        api.updateUser(b, StubUsers.json("{\"pri_pm_range\":2}")).blockingFirst();
        StubUsers.login(app.server, "13800000001", true);
        UserDetailsActivity profile = openProfile(api.getMyProfile(b).blockingFirst().getData().getUser_id());
        profile.findViewById(R.id.tw_start_chat).performClick();
        // A refused tap starts no activity.
        assertNull(shadowOf(profile).getNextStartedActivity());
        profile.findViewById(R.id.tvFollow).performClick();
        // The retry waits until the follow shows on B's fans count; tapping earlier would still be
        // refused.
        StubUsers.await(() -> "1".contentEquals(profile.detailFragment.mBinding.header.tvFansCount.getText()));
        profile.findViewById(R.id.tw_start_chat).performClick();
        ChatActivity chatA = Robolectric.buildActivity(ChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        chatA.binding.chatLayout.editText.setText("你好");
        chatA.binding.chatLayout.sendButton.performClick();
        // The sent message is added by main-looper work, so the looper is drained before the view
        // tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(chatA.binding.chatLayout.getMessageRlv(), "你好"));
        // The menu panel closed while it still grows opens again on the next tap of more.
        chatA.binding.chatLayout.moreButton.performClick();
        // Three frames are 45 ms, which stops the panel partway through opening, before the reset
        // closes it.
        frames(3);
        chatA.binding.chatLayout.resetInputState();
        frames(30);
        assertEquals(View.GONE, chatA.binding.chatLayout.funcLayout.getVisibility());
        chatA.binding.chatLayout.moreButton.performClick();
        frames(30);
        assertEquals(View.VISIBLE, chatA.binding.chatLayout.funcLayout.getVisibility());
        chatA.binding.chatLayout.resetInputState();
        frames(30);
        File picture = File.createTempFile("chat", ".jpg");
        // Request code 100 with a single Item in the "list" extra is handled as an album pick; the
        // temp file's path must come back as that image's local path.
        chatA.onActivityResult(100, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list",
                new ArrayList<>(Collections.singletonList(new Item(1, "image/jpeg", 1, 0, picture.getPath(), 1, 1)))));
        chatA.viewModel.getCameraOutputUri();
        // An empty file is made at the camera output path before request code 256 is delivered
        // with no data intent.
        new File(chatA.viewModel.getCameraOutputPath()).createNewFile();
        chatA.onActivityResult(256, Activity.RESULT_OK, null);
        chatA.binding.more.performClick();
        ChatDetailActivity details = Robolectric.buildActivity(ChatDetailActivity.class, shadowOf(chatA).getNextStartedActivity()).setup().get();
        assertEquals("用户0002", details.binding.nameText.getText().toString());

        UserManager.getInstance().logout();
        StubUsers.login(app.server, "13800000002", true);
        UserDetailsActivity profileA = openProfile(api.getMyProfile(a).blockingFirst().getData().getUser_id());
        profileA.findViewById(R.id.tw_start_chat).performClick();
        ChatActivity chatB = Robolectric.buildActivity(ChatActivity.class, shadowOf(profileA).getNextStartedActivity()).setup().get();
        assertTrue(shows(chatB.binding.chatLayout.getMessageRlv(), "你好"));
        // Items follow send order: the text is 0, the album picture 1 and the camera photo 2,
        // which is why indexes 1 and 2 are checked.
        assertEquals(3, chatB.viewModel.adapter.getItemCount());
        assertEquals(picture.getAbsolutePath(), ((ImageContent) chatB.viewModel.adapter.items.get(1).getContent()).getLocalPath());
        assertEquals(chatA.viewModel.getCameraOutputPath(), ((ImageContent) chatB.viewModel.adapter.items.get(2).getContent()).getLocalPath());
        // Checks that all three rows are laid out as child views, not only present in the adapter.
        assertEquals(3, chatB.binding.chatLayout.getMessageRlv().getChildCount());
    }

    /**
     * Each call builds a new MainActivity as the launcher, so it works for whichever user is
     * logged in at the time.
     */
    private static UserDetailsActivity openProfile(String userId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserDetailsActivity.start(main, "", userId);
        UserDetailsActivity profile = Robolectric.buildActivity(UserDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StubUsers.await(() -> profile.detailFragment.userInfoResult != null);
        return profile;
    }

    /** Runs the main looper's tasks, one at a time, through the next count frames of 15 ms. */
    private static void frames(int count) {
        // The end time is fixed once: with count 3 and the clock at 1000 ms, tasks due up to 1045
        // run and a task due at 1050 waits. runOneTask moves the paused looper's clock to each
        // task's time, so one loop call covers the whole span, and it stops early once the looper
        // is idle.
        long end = SystemClock.uptimeMillis() + count * 15L;
        while (!shadowOf(Looper.getMainLooper()).isIdle()
                && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() <= end) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Whether a shown text view under the view has this text. */
    private static boolean shows(View view, String text) {
        // Same depth-first search as a find helper, but it answers yes or no.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
