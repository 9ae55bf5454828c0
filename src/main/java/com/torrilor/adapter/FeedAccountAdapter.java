/*
 * Shows followable accounts in a RecyclerView, one row per account with its name, an enabled
 * checkbox and a comma-joined list of its games. Rows arrive through addAccounts, which appends to
 * the shared list and redraws everything. Tapping a row or its checkbox while logged in flips that
 * account's enabled flag, passes the change to the host fragment, updates the checkbox and shows a
 * toast. While logged out, the same taps open the email sign-up screen instead. Each view holder
 * reaches back into the adapter's list and fragment, so both act as shared state.
 */
package com.torrilor.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.fragment.FeedSettingFragment;
import com.torrilor.fragment.YoutubeSourcesFragment;
import com.torrilor.model.YoutubeFeedAccountData;
import com.torrilor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedAccountAdapter extends RecyclerView.Adapter {

    /**
     * Host fragment: its type picks which enable or disable methods setAccountFollowed calls, and
     * it supplies the context, strings and activity for toasts and the sign-up intent.
     */
    private Fragment fragment;
    /**
     * Starts empty and only grows through addAccounts; indexes here match the adapter positions
     * the view holder reads on click.
     */
    private List<YoutubeFeedAccountData> accounts;

    public FeedAccountAdapter(Fragment fragment) {

        this.fragment = fragment;
        accounts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder returns an AccountViewHolder for every view type, so with the code
        // shown this cast check passes for each bound row.
        if (holder instanceof AccountViewHolder) {
            bindAccount((AccountViewHolder) holder, accounts.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_settings_layout, parent, false);
        return new AccountViewHolder(view, this);
    }

    /**
     * Returns null when the host is any other fragment type.
     */
    private YoutubeSourcesFragment getYoutubeSourcesFragment() {
        if (fragment instanceof YoutubeSourcesFragment) {
            return (YoutubeSourcesFragment) fragment;
        }

        return null;
    }

    private FeedSettingFragment getFeedSettingFragment() {
        if (fragment instanceof FeedSettingFragment) {
            return (FeedSettingFragment) fragment;
        }

        return null;
    }

    private void bindAccount(AccountViewHolder holder, YoutubeFeedAccountData data) {

        //Setting Account name
        holder.nameText.setText(data.getAccountName());

        //Set checkBox
        holder.checkBox.setChecked(data.isEnabled());

        //Setting game name
        if (data.getAccountName() != null && !data.getAccountName().isEmpty()) {
            holder.gamesText.setVisibility(View.VISIBLE);

            // Joins the games with ", "; the separator goes only before names after the first,
            // e.g. ["Chess", "Go"] gives "Chess, Go".
            StringBuilder gamesBuilder=new StringBuilder();
            for(String s:data.getGames()){
                if(gamesBuilder.length()>0){
                    gamesBuilder.append(", ");
                }
                gamesBuilder.append(s);
            }

            // With no games the text is left untouched, so a reused row keeps whatever it showed
            // before.
            if(gamesBuilder.length()>0){
                holder.gamesText.setText(gamesBuilder.toString());
            }
        } else {
            holder.gamesText.setVisibility(View.GONE);
        }
    }

    /**
     * Appends without removing duplicates, then notifyDataSetChanged redraws all rows.
     */
    public void addAccounts(List<YoutubeFeedAccountData> followedAccounts) {
        accounts.addAll(followedAccounts);
        notifyDataSetChanged();
    }

    /*Follow or unfollow the user
     *isFollow:true->follow the account
     *isFollow:false->unfollow the account
     */
    private void setAccountFollowed(YoutubeFeedAccountData data, boolean isFollow) {
        // Any host that is not a FeedSettingFragment takes the YoutubeSourcesFragment path in both
        // branches.
        if (isFollow) {
            if (fragment instanceof FeedSettingFragment) {
                getFeedSettingFragment().enableYoutubeVideo(data.getId());
            } else {
                getYoutubeSourcesFragment().enableVideo(data.getId());
            }
        } else {
            if (fragment instanceof FeedSettingFragment) {
                getFeedSettingFragment().disableYoutubeVideo(data.getId());
            } else {
                getYoutubeSourcesFragment().disableVideo(data.getId());
            }

        }
    }

    /**
     * Static, so it holds the adapter through an explicit field; listeners on both the root layout
     * and the checkbox send both kinds of tap to onClick.
     */
    private static class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private FeedAccountAdapter adapter;
        private TextView nameText;
        private TextView gamesText;
        private RelativeLayout rootLayout;
        private AppCompatCheckBox checkBox;

        AccountViewHolder(View itemView, FeedAccountAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            nameText = itemView.findViewById(R.id.game_name_tv);
            checkBox = itemView.findViewById(R.id.checkBox);
            gamesText = itemView.findViewById(R.id.games_tv);
            rootLayout = itemView.findViewById(R.id.root_layout);

            rootLayout.setOnClickListener(this);
            checkBox.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            YoutubeFeedAccountData account;
            boolean newState;
            switch (v.getId()) {
                case R.id.root_layout:
                    if (CommonUtils.isLoggedIn()) {
                        // The account is changed in place, so later binds of this row show the new
                        // flag.
                        account = adapter.accounts.get(getAdapterPosition());
                        newState = !account.isEnabled();
                        // The new state comes from the stored flag, not from the checkbox; e.g.
                        // enabled true gives newState false, a disable call, flag false, an
                        // unchecked box and the un-followed toast.
                        adapter.setAccountFollowed(account, newState);
                        account.setEnabled(newState);
                        checkBox.setChecked(newState);
                        if (newState) {
                            // The followed_text string is used as a format pattern with the
                            // account name as its one argument.
                            Toast.makeText(adapter.fragment.getContext(), String.format(adapter.fragment.getString(R.string.followed_text), account.getAccountName()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(adapter.fragment.getContext(), String.format(adapter.fragment.getString(R.string.un_followed_text), account.getAccountName()), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        openSignUpActivity();
                    }

                    break;

                case R.id.checkBox:
                    if (CommonUtils.isLoggedIn()) {
                        account = adapter.accounts.get(getAdapterPosition());
                        newState = !account.isEnabled();
                        adapter.setAccountFollowed(account, newState);
                        account.setEnabled(newState);
                        checkBox.setChecked(newState);
                        if (newState) {
                            Toast.makeText(adapter.fragment.getContext(), String.format(adapter.fragment.getString(R.string.followed_text), account.getAccountName()), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(adapter.fragment.getContext(), String.format(adapter.fragment.getString(R.string.un_followed_text), account.getAccountName()), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The box is set to checked before sign-up opens, and the account's flag
                        // is left unchanged.
                        checkBox.setChecked(true);
                        openSignUpActivity();
                    }

                    break;

                default:
                    // Clicks from any other view id are only logged.
                    Log.d("CLICK ID", "error");

            }
        }

        private void openSignUpActivity() {
            // Marks the sign-up screen with fromSideMenu set to true and starts it with
            // CommonUtils' slide-right transition.
            Intent signUpIntent = new Intent(adapter.fragment.getActivity(), EmailSignUpActivity.class);
            signUpIntent.putExtra("fromSideMenu", true);
            CommonUtils.startActivitySlideRight(signUpIntent, adapter.fragment.getActivity());
        }
    }


}
