/*
 * Shows one column of bracket series in a vertical RecyclerView. After the view is bound,
 * onViewCreated reads the column's series array and placement data from the arguments. It sets
 * each series' row height from the section number and the previous column's size, copies the array
 * into a list and hands that list to a BracketsAdapter. Public getters and the two height setters
 * let other code read the column and resize every row, pushing the new heights to the adapter.
 * Each change in visibility schedules a scroll back to the first row.
 */
package com.torrilor.fragment.bracketsscreen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.brackets.BracketsAdapter;
import com.torrilor.model.bracketsscreen.UBSeriesColumnData;
import com.torrilor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class BracketsViewPagerItemFragment extends Fragment {
    private BracketsAdapter adapter;
    private FirebaseAnalytics analytics;

    /**
     * These defaults describe a first, non-winner column with no previous section, and they hold
     * until loadArguments reads the real values.
     */
    private int sectionNumber = 0;
    private boolean isWinnerBracket = false;
    /**
     * items is the array read from the arguments, and itemList is a separate list built from it.
     * Both hold the same UBSeriesColumnData objects, so a height set through one shows through the
     * other.
     */
    private UBSeriesColumnData[] items;
    private ArrayList<UBSeriesColumnData> itemList;
    private int previousSectionSize = 0;
    private String status;
    private String competitorType;

    @BindView(R.id.no_content_text)
    TextView noContentTV;

    @BindView(R.id.rv_score_board)
    RecyclerView bracketsRV;

    private void setupRecyclerView() {
        // Built from itemList, so createItemList must have run first. The adapter is created
        // before the null check, so adapter is set even if the list view is absent.
        adapter = new BracketsAdapter(this, getContext(), itemList, status, competitorType);
        if (bracketsRV != null) {
            bracketsRV.setHasFixedSize(true);
            // With nested scrolling off, an enclosing scroll container moves instead of this list.
            bracketsRV.setNestedScrollingEnabled(false);
            bracketsRV.setAdapter(adapter);
            bracketsRV.smoothScrollToPosition(0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            bracketsRV.setLayoutManager(linearLayoutManager);
            bracketsRV.setItemAnimator(new DefaultItemAnimator());
        }
    }

    private void initViews() {
        noContentTV.bringToFront();
        setupRecyclerView();
    }

    /**
     * Gives every series in the column the same height. The first section gets 131 dp. Section 1
     * gets 262 dp unless the previous section had the same size. Later sections get 262 dp when
     * the previous section was larger and 131 dp when it was equal; when a later section is larger
     * than the previous one, no branch matches and heights stay as loaded. Both bracket branches
     * apply these same rules. Example: section 2 with 2 series after a section of 4 gives 262 dp
     * each, and 2 × 262 = 524 dp, which equals 4 × 131.
     */
    private void applyColumnHeights() {
        if (isWinnerBracket) {
            for (UBSeriesColumnData item : items) {
                if (sectionNumber == 0) {
                    item.setHeight(CommonUtils.dpToPx(131));
                }
                else if (sectionNumber == 1 && previousSectionSize != items.length) {
                    item.setHeight(CommonUtils.dpToPx(262));
                }
                else if (sectionNumber == 1) {
                    item.setHeight(CommonUtils.dpToPx(131));
                }
                else if (previousSectionSize > items.length) {
                    item.setHeight(CommonUtils.dpToPx(262));
                }
                else if (previousSectionSize == items.length) {
                    item.setHeight(CommonUtils.dpToPx(131));
                }
            }
        }
        else {
            for (UBSeriesColumnData item : items) {
                if (sectionNumber == 0) {
                    item.setHeight(CommonUtils.dpToPx(131));
                }
                else if (sectionNumber == 1 && previousSectionSize != items.length) {
                    item.setHeight(CommonUtils.dpToPx(262));
                }
                else if (sectionNumber == 1) {
                    item.setHeight(CommonUtils.dpToPx(131));
                }
                else if (previousSectionSize > items.length) {
                    item.setHeight(CommonUtils.dpToPx(262));
                }
                else if (previousSectionSize == items.length) {
                    item.setHeight(CommonUtils.dpToPx(131));
                }
            }
        }
    }

    private void createItemList() {
        // Arrays.asList wraps items and the ArrayList copies its references, so itemList can grow
        // or shrink without changing items while its elements stay shared.
        itemList = new ArrayList<UBSeriesColumnData>(Arrays.asList(items));
    }

    private void loadArguments() {
        // Starts empty so that createItemList and getItemCount still work when there are no
        // arguments or no column data.
        items = new UBSeriesColumnData[0];
        if (getArguments() != null) {
            Object[] data = (Object[]) getArguments().getSerializable("colomn_data");
            if (data != null) {
                // The serialized value comes back as Object[]. Arrays.copyOf with
                // UBSeriesColumnData[].class builds a new array of the right type and throws
                // ArrayStoreException if any element is of another type.
                items = Arrays.copyOf(data, data.length, UBSeriesColumnData[].class);
            }
            // getInt returns 0 for a missing key, so a missing section number or previous size
            // counts as the first section or no previous section.
            sectionNumber = getArguments().getInt("section_number");
            isWinnerBracket = getArguments().getBoolean("is_winner_bracket");
            previousSectionSize = getArguments().getInt("previous_section_size");
            status = getArguments().getString("status");
            competitorType = getArguments().getString("competitortype");
            // Runs only after items, sectionNumber and previousSectionSize are all read. Without
            // arguments it is skipped and items stays empty.
            applyColumnHeights();
        }
        createItemList();
    }

    /**
     * Sets one height on every row and gives the list back to the adapter. itemList and adapter
     * are null until onViewCreated has run, so this must come after it.
     */
    public void updateItemHeights(int height) {
        for (UBSeriesColumnData item : itemList) {
            item.setHeight(height);
        }
        adapter.setColumnData(itemList);
    }

    /**
     * Same steps as updateItemHeights: one height for every row, then the list goes back to the
     * adapter.
     */
    public void refreshItemHeights(int height) {
        for (UBSeriesColumnData item : itemList) {
            item.setHeight(height);
        }
        adapter.setColumnData(itemList);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), BracketsViewPagerItemFragment.class.getSimpleName(),
                    BracketsViewPagerItemFragment.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                  final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(
                R.layout.fragment_bracket_view_pager_item, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The Handler uses the calling thread's looper. One second after each change in
        // visibility, whether shown or hidden, the list scrolls back to its first row. Nothing
        // cancels the post, so repeated changes queue repeated scrolls.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bracketsRV.smoothScrollToPosition(0);
            }
        }, 1000);
    }

    public RecyclerView getRecyclerView() {
        return bracketsRV;
    }

    public ArrayList<UBSeriesColumnData> getItemList() {
        return itemList;
    }

    /**
     * Counts items rather than itemList, so it gives the column size as loaded even if the list
     * changes later.
     */
    public int getItemCount() {
        return items.length;
    }

    public RecyclerView getBracketsRecyclerView() {
        return bracketsRV;
    }

    public int getPreviousSectionSize() {
        return previousSectionSize;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public boolean isWinnerBracket() {
        return isWinnerBracket;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadArguments must come before initViews, because the adapter built there takes
        // itemList.
        loadArguments();
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onResume uses analytics without a check, so it relies on getContext() being non-null
        // here.
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }
}
