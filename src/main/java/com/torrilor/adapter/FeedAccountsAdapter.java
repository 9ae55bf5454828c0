/*
 * Lists feed accounts, each with a checkbox, and lets a signed-in user turn a feed on or off.
 * Accounts arrive through addAccounts. Each row's holder keeps a reference back to the adapter, so
 * clicks can read the shared account list and pass the change to the hosting settings fragment.
 * Users who are not signed in are sent to email sign-up instead of toggling anything.
 */
package com.torrilor.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.fragment.FeedSettingFragment;
import com.torrilor.model.RssFeedAccountData;
import com.torrilor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and only grows through addAccounts; holders index into it by adapter position.
     */
    private List<RssFeedAccountData> accounts;
    private Fragment fragment;

    public FeedAccountsAdapter(Fragment fragment) {
        this.fragment = fragment;
        this.accounts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof FeedAccountViewHolder) {
            bindAccount((FeedAccountViewHolder) viewHolder, accounts.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feed_settings_layout, viewGroup, false);
        return new FeedAccountViewHolder(view, this);
    }

    @SuppressLint("SetTextI18n")
    private void bindAccount(FeedAccountViewHolder viewHolder, RssFeedAccountData account) {
        viewHolder.nameText.setText(account.getName());
        viewHolder.checkBox.setChecked(account.isEnabled());

        // The games line appears only for a non-empty game string and is hidden otherwise, so a
        // recycled row does not keep an old value.
        if (account.getGame() != null &&
                !account.getGame().isEmpty()) {
            viewHolder.gamesText.setVisibility(View.VISIBLE);
            viewHolder.gamesText.setText(account.getGame());
        } else {
            viewHolder.gamesText.setVisibility(View.GONE);
        }

    }

    private static class FeedAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView gamesText;
        private AppCompatCheckBox checkBox;
        private FeedAccountsAdapter adapter;
        private RelativeLayout rootLayout;

        FeedAccountViewHolder(@NonNull View itemView, FeedAccountsAdapter adapter) {
            super(itemView);
            this.adapter = adapter;

            nameText = itemView.findViewById(R.id.game_name_tv);
            checkBox = itemView.findViewById(R.id.checkBox);
            gamesText = itemView.findViewById(R.id.games_tv);
            rootLayout = itemView.findViewById(R.id.root_layout);

            // Both the whole row and the checkbox route to onClick, and both toggle the account in
            // the same way.
            rootLayout.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.root_layout: {
                    // The new state is the inverse of the stored flag, not of the checkbox, and
                    // the fragment is told before the model and checkbox are updated. Example: for
                    // an enabled account, disableRssFeed runs, then the flag is cleared and the
                    // box is unchecked.
                    if (CommonUtils.isLoggedIn()) {
                        RssFeedAccountData data = adapter.accounts.get(getAdapterPosition());
                        boolean checked = !data.isEnabled();
                        adapter.setAccountEnabled(data, checked);
                        data.setEnabled(checked);
                        checkBox.setChecked(checked);
                    } else {
                        openSignUp();
                    }
                    break;
                }

                case R.id.checkBox: {
                    if (CommonUtils.isLoggedIn()) {
                        RssFeedAccountData data = adapter.accounts.get(getAdapterPosition());
                        boolean checked = !data.isEnabled();
                        adapter.setAccountEnabled(data, checked);
                        data.setEnabled(checked);
                        checkBox.setChecked(checked);
                    } else {
                        // The click has already flipped the box itself; for a signed-out user it
                        // is forced to checked, whatever the account's stored state, before
                        // sign-up opens.
                        checkBox.setChecked(true);
                        openSignUp();
                    }
                    break;
                }

                default:
                    Log.d("CLICK ID", "error");
                    break;
            }
        }

        private void openSignUp() {
            Intent intent = new Intent(adapter.fragment.getActivity(), EmailSignUpActivity.class);
            intent.putExtra("fromSideMenu", true);
            CommonUtils.startActivitySlideRight(intent, adapter.fragment.getActivity());
        }
    }

    /**
     * Appends without removing duplicates and redraws the whole list.
     */
    public void addAccounts(List<RssFeedAccountData> accounts) {
        this.accounts.addAll(accounts);
        notifyDataSetChanged();
    }

    /**
     * The third argument is true only when the account has no URL. The adapter's fragment must be
     * a FeedSettingFragment; otherwise getSettingFragment returns null and this call throws a
     * NullPointerException.
     */
    private void setAccountEnabled(RssFeedAccountData account, boolean isEnabled) {
        if (isEnabled) {
            getSettingFragment().enableRssFeed(account.getId(), account.getUrl(), account.getUrl() != null ? false : true);
        } else {
            getSettingFragment().disableRssFeed(account.getId(), account.getUrl(), account.getUrl() != null ? false : true);
        }
    }

    private FeedSettingFragment getSettingFragment() {
        if (fragment instanceof FeedSettingFragment) {
            return (FeedSettingFragment) fragment;
        }
        return null;
    }
}
