/*
 * Sign-in prompt row; its constructor registers the sign-in text layout as the one click target.
 */
package com.torrilor.viewholder.favorite;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.ui.callback.games.WinListener;

/**
 * Row that forwards a tap on its sign-in text to the listener's onSignInClick callback.
 */
public class SignInViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private LinearLayout signInTextLayout;
    private WinListener signInListener;

    public SignInViewHolder(View itemView, WinListener signInListener) {
        super(itemView);
        this.signInListener = signInListener;
        signInTextLayout = itemView.findViewById(R.id.sign_in_text_layout);
        signInTextLayout.setOnClickListener(this);

    }

    /**
     * The switch on the view id sends sign_in_text_layout taps to onSignInClick. Because no other
     * view is registered here, the logging default branch runs only if another view is given this
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in_text_layout:
                signInListener.onSignInClick();
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
