/*
 * Robolectric test that inserts two drafts with the DAO from DraftDaoManager and then checks that
 * DraftsActivity lists them newest first, both before and after the DAO session is set up again.
 */
package com.pritario.talmenex.view.released.drafts;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.DraftsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DraftDaoManager;

@RunWith(RobolectricTestRunner.class)
public class DraftsActivityTest {

    /** Drafts kept in drafts.db are listed newest first, and again after the database is opened anew. */
    @Test
    public void listsSavedDraftsNewestFirst() throws Exception {
        // Resets the stub state before the database session is created.
        StubUsers.reset();
        DraftDaoManager.initDaoSession();
        // The older draft is inserted first, with 1000 against 2000, so a list that followed
        // insertion order would fail the newest-first check.
        DraftDaoManager.getInstance().getDaoSession().getDraftsBeanDao().insert(new DraftsBean(null, null, 0, "旧的", null, 1000L, null));
        DraftDaoManager.getInstance().getDaoSession().getDraftsBeanDao().insert(new DraftsBean(null, null, 1, "新的", null, 2000L, null));
        // The second pass runs after initDaoSession has made a new session, so it shows the drafts
        // are read back from drafts.db.
        for (int start = 0; start < 2; start++) {
            DraftsActivity page = Robolectric.buildActivity(DraftsActivity.class).setup().get();
            assertEquals("新的", ((TextView) page.binding.recyclerView.getChildAt(0).findViewById(R.id.draft_content)).getText().toString());
            assertEquals("旧的", ((TextView) page.binding.recyclerView.getChildAt(1).findViewById(R.id.draft_content)).getText().toString());
            page.finish();
            DraftDaoManager.initDaoSession();
        }
    }
}
