/*
 * Keeps the views of one team-video row. It looks up the title, team name, video image, play
 * button, team icon and video area by id, sets fonts on the two texts, and makes taps on the play
 * button or the video area call the listener's onInit. Four getters expose the title, video image,
 * team icon and team name; the play button and video area stay private.
 */
package com.torrilor.viewholder.postdetailscreen;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.ControlListener;

public class TeamVideoViewHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private TextView teamName;

    private ImageView videoImage;
    private AppCompatImageView playButton;

    private CircleImageView teamIcon;

    private RelativeLayout videoLayout;

    public TextView getTitle() {
        return title;
    }

    public ImageView getVideoImage() {
        return videoImage;
    }

    public CircleImageView getTeamIcon() {
        return teamIcon;
    }

    public TextView getTeamName() {
        return teamName;
    }

    /**
     * listener is final so the two anonymous click handlers can capture it; a null listener is not
     * checked and throws on the first tap.
     */
    public TeamVideoViewHolder(View itemView, final ControlListener listener) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.txt_title);
        teamName = (TextView) itemView.findViewById(R.id.txt_team_name);
        videoImage = (ImageView) itemView.findViewById(R.id.video_image_view);
        playButton = (AppCompatImageView) itemView.findViewById(R.id.video_play_button);
        teamIcon = (CircleImageView) itemView.findViewById(R.id.team_icon);
        videoLayout = (RelativeLayout) itemView.findViewById(R.id.image_video_layout);

        // Must follow the lookups, since it dereferences teamName and title.
        applyTypefaces();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInit();
            }
        });

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInit();
            }
        });
    }

    private void applyTypefaces() {
        teamName.setTypeface(Fonts.asapRegular());
        title.setTypeface(Fonts.proximaNovaSemibold());
    }
}
