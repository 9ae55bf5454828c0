/*
 * Shows a standings table with a header row, a RecyclerView of rows, and labels for how many
 * places advance and how many are eliminated. In onViewCreated, after ButterKnife has bound the
 * views, it reads the standings list, rules and competitor type from the arguments. It then builds
 * a GroupStandingsAdapter, sets the header typeface, and fills or hides the two count labels
 * according to the rules. onAttach keeps the context used for label strings and the analytics
 * instance that onResume reports to.
 */
package com.torrilor.fragment.bracketsscreen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.brackets.GroupStandingsAdapter;
import com.torrilor.model.bracketsscreen.GroupStandingData;
import com.torrilor.model.bracketsscreen.RulesData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import java.util.ArrayList;

public class GFStandingsFragment extends Fragment {
    private FirebaseAnalytics analytics;
    private Context context;
    private ArrayList<GroupStandingData> standings;
    private GroupStandingsAdapter adapter;
    private String competitorType;
    /**
     * True for any competitor type other than "team"; passed to the adapter.
     */
    private boolean isPlayer;
    private RulesData rules;

    @BindView(R.id.standings_RV)
    RecyclerView standingsRV;

    @BindView(R.id.text_team)
    TextView textTeam;

    @BindView(R.id.text_pld)
    TextView textPld;

    @BindView(R.id.text_w)
    TextView textW;

    @BindView(R.id.text_l)
    TextView textL;

    @BindView(R.id.text_t)
    TextView textT;

    @BindView(R.id.advancing_count)
    TextView advancingCount;

    @BindView(R.id.eliminated_count)
    TextView eliminatedCountTV;

    @BindView(R.id.advancing_count_layout)
    LinearLayout advancingCountLayout;

    @BindView(R.id.eliminated_count_layout)
    LinearLayout eliminatedCountLayout;

    public GFStandingsFragment() {
        // Required empty public constructor
    }

    private void readArguments() {
        standings = new ArrayList<>();
        // The cast is unchecked, and a missing key leaves standings null, which is passed on to
        // the adapter as it is.
        standings = (ArrayList<GroupStandingData>) getArguments().getSerializable("gf_standings");
        rules = (RulesData) getArguments().getSerializable("rules_data");
        competitorType = getArguments().getString("competitortype");
        // equals is called on competitorType, so a missing "competitortype" argument throws here.
        // Any value other than "team", not only one value, relabels the first header cell and sets
        // isPlayer.
        if (!competitorType.equals("team")) {
            textTeam.setText(R.string.player);
            isPlayer = true;
        }
    }

    private void setupAdapter() {
        adapter = new GroupStandingsAdapter(standings, this, isPlayer);
        setupRecyclerView(standingsRV, adapter);
    }

    /**
     * With no rules, both labels keep their layout text. A missing or zero advance number hides
     * the advancing row, and a missing or zero descend number hides the eliminated row. Example:
     * an advance number of 4 gives the top string, then " 4 ", then the advancing string. With no
     * attached context, nonzero labels are left unset but stay visible.
     */
    private void setupAdvancingLabels() {
        if (rules != null) {
            if (rules.getAdvance() != null && rules.getAdvance().getNumber() != null) {
                // getNumber is null-checked before the value is unboxed into an int, because
                // unboxing null would throw.
                int advPos = rules.getAdvance().getNumber();
                if (advPos != 0) {
                    if (context != null) {
                        advancingCount.setText(context.getString(R.string.top) + " " + advPos + " " +
                                context.getString(R.string.advancing));
                    }
                } else {
                    advancingCountLayout.setVisibility(View.GONE);
                }
            } else {
                advancingCountLayout.setVisibility(View.GONE);
            }
            if (rules.getDescend() != null && rules.getDescend().getNumber() != null) {
                int elimPos = rules.getDescend().getNumber();
                if (elimPos != 0) {
                    if (context != null) {
                        if (context != null) {
                            eliminatedCountTV.setText(context.getString(R.string.bottom) + " " + elimPos + " " +
                                    context.getString(R.string.eliminated));
                        }
                    }
                } else {
                    eliminatedCountLayout.setVisibility(View.GONE);
                }
            } else {
                eliminatedCountLayout.setVisibility(View.GONE);
            }
        }
    }

    private void applyTypeface() {
        // Only the five header cells get this typeface; the rows are left to the adapter.
        textTeam.setTypeface(Fonts.asapRegular());
        textPld.setTypeface(Fonts.asapRegular());
        textW.setTypeface(Fonts.asapRegular());
        textL.setTypeface(Fonts.asapRegular());
        textT.setTypeface(Fonts.asapRegular());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(),
                    GFStandingsFragment.class.getSimpleName(), GFStandingsFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                  final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_gf_standings, container,
                false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: readArguments sets isPlayer, which setupAdapter passes on, and rules,
        // which setupAdvancingLabels reads.
        readArguments();
        setupAdapter();
        applyTypeface();
        setupAdvancingLabels();
    }

    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        // All list setup is delegated to CommonUtils.setupVerticalList.
        CommonUtils.setupVerticalList(recyclerView, adapter, true);
    }
}
