/*
 * Supplies a two-tab pager of comment lists, pre-match and post-match, where each tab is a
 * CommentsFragment given the same CommentArgs. The tab titles carry the counts from CommentArgs,
 * and getItem builds the fragment for a position along with its arguments bundle.
 */
package com.torrilor.adapter.comments;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrilor.R;
import com.torrilor.fragment.comments.CommentsFragment;
import com.torrilor.model.comments.CommentArgs;

public class CommentsPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private CommentArgs commentArgs;

    public CommentsPagerAdapter(FragmentManager fm, CommentArgs commentArgs, Context context) {
        super(fm);
        this.commentArgs = commentArgs;
        // The titles are only built when a context is given; with a null context, getCount() and getPageTitle(int)
        // will throw on the null array.
        if(context != null) {
            // Each title is the label followed by its count; for example, a pre-match count of 12
            // gives the pre_match string followed by " (12)".
            titles = new String[]{
                    context.getString(R.string.pre_match) + " (" + commentArgs.getPreMatchCount() + ")",
                    context.getString(R.string.post_match) + " (" + commentArgs.getPostMatchCount() + ")"};
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Positions other than 0 and 1 match no case, so null is returned.
        switch (position) {
            case 0:
                fragment = new CommentsFragment();
                bundle.putString("comments_type", "pre-series");
                bundle.putSerializable("CommentArgs", commentArgs);
                fragment.setArguments(bundle);
                break;

            case 1:
                fragment = new CommentsFragment();
                bundle.putString("fragmentType", "postMatch");
                bundle.putString("comments_type", "post-series");
                // This sets the type on the shared CommentArgs object itself, which is the same
                // instance handed to the position-0 fragment. Only this tab also gets the
                // fragmentType entry.
                commentArgs.setType("post-series");
                bundle.putSerializable("CommentArgs", commentArgs);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position gives a null title instead of an index exception.
        return position >= 0 && position < titles.length ? titles[position] : null;
    }
}
