/*
 * Shows the right_hint_items string array as a RecyclerView list grouped under letter titles, with
 * a side letter bar that scrolls the list to the first row of the touched letter. onCreate runs
 * initViews first because the other two steps use the views it finds. setupSideBar's listener
 * reads the adapter only when a letter changes, so it can be registered before setupAdapter
 * creates the adapter.
 */
package com.pritario.talmenex.azlist;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.LetterItem;
import unnamed.LetterTitleDecoration;
import unnamed.LetterAdapter;

public class RightHintActivity extends AppCompatActivity{

    public Context context;

    /**
     * 定义RecyclerView
     */
    public RecyclerView recyclerView;
    /**
     * 右侧的字母快速定位栏
     */
    public AZWaveSideBarView sideBarView;

    public static LetterAdapter getAdapter(RightHintActivity hintActivity) {
        return hintActivity.adapter;
    }

    public static RecyclerView getRecyclerView(RightHintActivity hintActivity) {
        return hintActivity.recyclerView;
    }

    public LetterAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = RightHintActivity.this;

        setContentView(R.layout.activity_right_hint);

        initViews();
        setupSideBar();
        setupAdapter();


    }




    /**
     * Each item's letter is the upper-cased first character of its pinyin, and anything outside
     * A-Z is grouped under #. For example, an item whose pinyin starts with 'z' gets Z, and one
     * starting with '3' gets #. An item with empty pinyin would make substring(0, 1) throw.
     */
    public final List<LetterItem<String>> buildLetterList(String[] items) {
        List<LetterItem<String>> letterList = new ArrayList<>();
        for (String item : items) {
            LetterItem<String> letterItem = new LetterItem<>();
            letterItem.setValue(item);
            String letter = PinyinUtils.getPingYin(item)
                    .substring(0, 1)
                    .toUpperCase();
            if (letter.matches("[A-Z]")) {
                letterItem.setLetter(letter.toUpperCase());
            } else {
                // 其他地方用特殊符号代替
                letterItem.setLetter("#");
            }
            letterList.add(letterItem);
        }
        return letterList;
    }


    public final void setupAdapter() {

        List<LetterItem<String>> letters = buildLetterList(getResources().getStringArray(R.array.right_hint_items));

        adapter = new LetterAdapter(letters);

        recyclerView.setAdapter(adapter);
    }

    public final void setupSideBar() {
        sideBarView.setOnLetterChangeListener(new AZWaveSideBarView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // -1 means no row has that letter, so the list stays where it is.
                int position = getAdapter(RightHintActivity.this).getFirstPosition(letter);
                if (position == -1) {
                    return;
                }

                // With a LinearLayoutManager the row is placed at the very top (offset 0); other
                // managers only bring it into view.
                if (getRecyclerView(RightHintActivity.this).getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getRecyclerView(RightHintActivity.this).getLayoutManager())
                            .scrollToPositionWithOffset(position, 0);
                } else {
                    getRecyclerView(RightHintActivity.this).getLayoutManager()
                            .scrollToPosition(position);
                }
            }
        });
    }

    public final void initViews() {
        recyclerView = findViewById(R.id.lc_right_hint_rv);
        // The layout manager is set here, before the side bar's scroll code checks its type.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // location hint title view
        recyclerView.addItemDecoration(new LetterTitleDecoration(new LetterTitleDecoration.Attributes()));

        sideBarView = findViewById(R.id.widget_side_bar);
    }
}
