/*
 * Search screen where the user types a keyword or taps a hot-word tag or history entry, and a
 * SearchTask fills a pull-to-refresh grid whose adapter is given the results list. Stored history
 * is one comma-joined string in PreferenceStore: saveKeywordToHistory rewrites it with the newest
 * keyword first, and the clear button empties it and reloads the history adapter. The search
 * button either searches or, when searchMode is false, logs a record and closes the screen. A fast
 * rightward swipe on the main layout also closes it, using static touch fields in VelocityUtil
 * that the other swipe-to-close screens share.
 */
package com.dorlarix.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.melrezo.android.R;
import com.dorlarix.adapter.ChoicenessAdapter;
import com.dorlarix.adapter.SearchAutoAdapter;
import com.dorlarix.bean.Choiceness;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.PreferenceStore;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.VelocityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    SearchAutoAdapter historyAdapter;

    private ListView historyList;

    EditText searchInput;

    ImageView clearButton;

    Button searchButton;

    LinearLayout historyLayout;

    ChoicenessAdapter gridAdapter;

    PullToRefreshGridView resultGrid;

    private GridView refreshableGrid;

    ArrayList<String> searchHistory;

    private LinearLayout headerLayout;

    int lastIndex = 0;

    /**
     * Decides what the search button does: true runs a search for the typed text, false logs a
     * record and finishes the activity.
     */
    boolean searchMode = false;
    /**
     * Created in onCreate before the grid adapter, which is handed this same list; the button
     * search clears it before starting a new SearchTask.
     */
    List<Choiceness.Data> results = null;
    int page = 1;
    int offset = 0;
    boolean loading = false;
    LinearLayout resultLayout;
    LinearLayout emptyLayout;
    private LinearLayout clearHistoryLayout;
    private ViewGroup rootLayout;
    private Context context;
    private LinearLayout hotWordsLayout;
    LinearLayout hintLayout;
    private Button hotWordsButton;
    /**
     * addHotWords builds one clickable tag per word, in this order.
     */
    private static String[] hotWords = new String[] { "苹果", "面膜", "华为", "马油", "九朵云",
            "韩束", "兰芝", "音箱", "ipad", "单反" };

    private TextWatcher textWatcher = new SearchTextWatcher(this);
	private Button clearHistoryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.search_layout);
        mainLayout.setOnTouchListener(this);
        context = this;
        rootLayout = (ViewGroup) findViewById(R.id.search_mainLayout);
        clearHistoryButton = (Button) findViewById(R.id.history_cancel);
        searchInput = (EditText) findViewById(R.id.inputSearch);
        clearButton = (ImageView) findViewById(R.id.clearButton);
        searchButton = (Button) findViewById(R.id.searchButton);
        historyList = (ListView) findViewById(R.id.historyList);
        headerLayout = (LinearLayout) findViewById(R.id.search_header);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        resultGrid = (PullToRefreshGridView) findViewById(R.id.result_grid);
        hotWordsButton = (Button) findViewById(R.id.hotWordsButton);
        clearHistoryLayout = (LinearLayout) findViewById(R.id.history_layout);
        hintLayout = (LinearLayout) findViewById(R.id.hint_layout);
        hotWordsLayout = (LinearLayout) findViewById(R.id.hotWordsLayout);

        clearHistoryLayout.setOnClickListener(new SearchBackClickListener(this));
        hotWordsButton.setOnClickListener(new SearchCloseClickListener(this));
        clearButton.setOnClickListener(this);

        searchButton.setOnClickListener(this);

        clearHistoryButton.setOnClickListener(this);
        searchInput.addTextChangedListener(textWatcher);

        results = new ArrayList<Choiceness.Data>();
        resultGrid.setOnRefreshListener(new SearchRefreshListener(this));
        resultGrid.setOnLastItemVisibleListener(new SearchLastItemListener(this));
        refreshableGrid = resultGrid.getRefreshableView();
        gridAdapter = new ChoicenessAdapter(this, results, "0204", "V02");
        refreshableGrid.setAdapter(gridAdapter);

        historyAdapter = new SearchAutoAdapter(this, this);
        historyList = (ListView) findViewById(R.id.historyList);
        historyLayout = (LinearLayout) findViewById(R.id.autoLayout);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new SearchItemClickListener(this));

        addHotWords();

        // The history section is shown only when the stored history string is non-empty, so a
        // cleared history starts with it hidden.
        if (PreferenceStore.getSearchHistory(this).equals("")) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void addHotWords() {
        LinearLayout itemLayout = new LinearLayout(this);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        // All tags share this one LayoutParams object, with weight 1f and margins of 10 pixels on
        // the left and top (setMargins takes pixels, not dp).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(10, 10, 0, 0);

        for (String word : hotWords) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(word);
            tv.setSingleLine();
            tv.setTextColor(getResources().getColor(R.color.darkgray));
            tv.setBackgroundResource(R.drawable.tag_bg);
            tv.setGravity(Gravity.CENTER);
            // Each tag gets its own listener instance that carries that tag's word.
            tv.setOnClickListener(new HistoryItemClickListener(this, word));
            hotWordsLayout.addView(tv, params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.searchButton:
            if (searchMode) {
                // An empty field only shows a short toast (duration 0 is Toast.LENGTH_SHORT) and
                // starts no search.
                if (searchInput.getText() == null || searchInput.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入搜索关键字", 0).show();
                    return;
                }
                // Old results are dropped before the new search; unlike startSearch, this path
                // also hides hintLayout.
                results.clear();
                // Logs a record with code "0203" and the current time through RecordOp before the
                // task starts, the same record that startSearch writes.
                BaseRecord record = new BaseRecord("0203", System.currentTimeMillis(), "", "", "", "", "", "V01",
                        "V04");
                RecordOp.insertToDB(SearchActivity.this, record);
                // The task gets two string arguments: "1" and the untrimmed field text.
                new SearchTask(this).execute(new String[] { "1", searchInput.getText().toString() });
                resultLayout.setVisibility(View.VISIBLE);

                hintLayout.setVisibility(View.GONE);

            } else {
                // With searchMode false the button closes the screen after logging a record with
                // code "0202".
                BaseRecord record = new BaseRecord("0202", System.currentTimeMillis(), "", "", "", "", "", "V02", "V01");
                RecordOp.insertToDB(SearchActivity.this, record);
                finish();
            }
            break;
        case R.id.clearButton:
            searchInput.setText("");
            break;
        case R.id.history_cancel:
            Log.d("abbott", "qingchu");
            // The stored history is emptied before loadSearchHistory runs, so the adapter reloads
            // the empty value; notifyDataSetChanged then redraws the list and the section is
            // hidden.
            PreferenceStore.saveSearchHistory(this, "");
            historyAdapter.loadSearchHistory();
            historyAdapter.notifyDataSetChanged();
            historyLayout.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    // Runs a search for the typed keyword, or asks for one if the input is empty
    static void startSearch(SearchActivity activity) {
        // Takes the activity as a parameter instead of using this; unlike the button path it
        // leaves results and hintLayout as they are and does not touch the stored history.
        if (activity.searchInput.getText() != null && !activity.searchInput.getText().toString().equals("")) {
            BaseRecord record = new BaseRecord("0203", System.currentTimeMillis(), "", "", "", "", "", "V01", "V04");
            RecordOp.insertToDB(activity, record);
            new SearchTask(activity).execute(new String[] { "1", activity.searchInput.getText().toString() });
            activity.resultLayout.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(activity, "请输入搜索关键字", 0).show();
        }
    }

    // Moves the typed keyword to the front of the comma separated search history
    static void saveKeywordToHistory(SearchActivity activity) {
        // Whitespace-only input is ignored and the keyword is stored trimmed. Example: stored
        // "a,b," with keyword " b " splits to [a, b] (split drops the trailing empty piece), "b"
        // is removed and reinserted first, and "b,a," is saved.
        if (activity.searchInput.getText() != null && !activity.searchInput.getText().toString().trim().equals("")) {
            String keyword = activity.searchInput.getText().toString().trim();
            String history = PreferenceStore.getSearchHistory(activity);
            String[] words = null;
            // A value without a comma that CommonUtil.isBlank does not reject becomes a
            // one-element list; a blank value leaves words null.
            if (history.contains(",")) {
                words = history.split(",");
            } else if (!CommonUtil.isBlank(history)) {
                words = new String[] { history };
            }
            if (words != null) {
                activity.searchHistory = new ArrayList<String>(Arrays.asList(words));
            } else {
                activity.searchHistory = null;
            }
            if (activity.searchHistory != null && activity.searchHistory.size() > 0) {
                // Only the first equal entry is removed, and there is no length limit, so the
                // history grows with each new keyword.
                for (int i = 0; i < activity.searchHistory.size(); i++) {
                    if (keyword.equals(activity.searchHistory.get(i))) {
                        activity.searchHistory.remove(i);
                        break;
                    }
                }
                activity.searchHistory.add(0, keyword);
            }
            // With no usable history, or when the split gave no elements (a stored "," splits to
            // an empty array), the list is null or empty and only "keyword," is saved below.
            if (activity.searchHistory != null && activity.searchHistory.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < activity.searchHistory.size(); i++) {
                    // Every entry, the last included, is followed by a comma, which is the format
                    // the split above reads back.
                    builder.append(activity.searchHistory.get(i) + ",");
                }
                PreferenceStore.saveSearchHistory(activity, builder.toString());
                return;
            }
            PreferenceStore.saveSearchHistory(activity, keyword + ",");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Track the movement for the swipe velocity
        VelocityUtil.addMovement(event);

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The raw screen X at touch-down is kept in the static VelocityUtil.lastTouchX, which
            // every screen using this swipe logic shares.
            VelocityUtil.lastTouchX = event.getRawX();
            break;
        case MotionEvent.ACTION_MOVE:
            // On each move lastTouchY receives the current raw X, not a Y value, so the difference
            // below is the horizontal distance dragged since touch-down.
            VelocityUtil.lastTouchY = event.getRawX();

            // Horizontal speed
            int speed = VelocityUtil.getHorizontalVelocity();

            int offset = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);

            // Closes only on a rightward drag of more than 150 pixels with a speed above 200 from
            // getHorizontalVelocity. Example: down at x=100 and a move at x=300 give an offset of
            // 200, which passes if the speed also exceeds 200. A leftward drag gives a negative
            // offset and never closes.
            if (offset > 150 && speed > 200) {

                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            break;
        case MotionEvent.ACTION_UP:
            // Releases the velocity tracker that VelocityUtil holds once the gesture ends.
            VelocityUtil.releaseTracker();
            break;
        default:
            break;
        }

        // Returning true consumes every event, ACTION_DOWN included; Android delivers a gesture's
        // later MOVE and UP events only to a listener that consumed its DOWN, so the swipe check
        // depends on this.
        return true;
    }

}
