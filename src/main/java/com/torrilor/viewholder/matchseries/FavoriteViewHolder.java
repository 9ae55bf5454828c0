/*
 * Renders one favorited team or player row and turns taps on it into calls on SelectionIdListener,
 * while keeping the shared MatchSeriesData list in step. The constructor looks up the child views
 * and attaches one handler to each control. Each handler reads the tapped item from matches at the
 * current adapter position. A row tap forwards either the team id or the player id. The bell and
 * the heart each flip one flag on the item: the bell then asks the adapter to rebind the row,
 * while the heart swaps its own image and shows a toast. The getters let the adapter fill these
 * views when it binds.
 */
package com.torrilor.viewholder.matchseries;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.favorites.MatchSeriesAdapter;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import ui.favorites.SelectionIdListener;

import ui.drag.RecycledListener;

import java.util.ArrayList;

public class FavoriteViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout rootLayout;

    private CircleImageView logo, gameLogo;

    private AppCompatImageView notificationBell, editIcon, favoriteIcon;

    private TextView nameText;

    /**
     * Looked up once in the constructor and used only by the long-press handler.
     */
    private Vibrator vibrator;

    /**
     * matches must be the list the adapter binds, since each handler indexes it by
     * getAdapterPosition(). That call is -1 during removal, so each handler skips such a tap.
     */
    public FavoriteViewHolder(View itemView, final Context mContext,
                              final RecycledListener recycledListener,
                              final SelectionIdListener selectionIdListener,
                              final ArrayList<MatchSeriesData> matches,
                              final MatchSeriesAdapter adapter) {
        super(itemView);

        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        rootLayout = itemView.findViewById(R.id.root_layout);
        logo = itemView.findViewById(R.id.logo);
        nameText = itemView.findViewById(R.id.name);
        gameLogo = itemView.findViewById(R.id.game_logo);
        notificationBell = itemView.findViewById(R.id.notification_bell);
        editIcon = itemView.findViewById(R.id.cell_edit_icon);
        favoriteIcon = itemView.findViewById(R.id.img_fav_head);

        // Moves the edit icon to the end of its parent's drawing order, so sibling views that
        // overlap it in the layout do not cover it.
        editIcon.bringToFront();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The same callback receives either kind of id, so isTeam decides which one is
                // sent: getTeamId for a team and getPlayerId for a player.
                if (matches.get(getAdapterPosition()).isTeam()) {
                    selectionIdListener.onTeamOrPlayerClick(matches.get(getAdapterPosition()).getTeamId());
                } else {
                    selectionIdListener.onTeamOrPlayerClick(matches.get(getAdapterPosition()).getPlayerId());
                }
            }
        });

        notificationBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The current notification flag sets the direction: true leads to
                // onDisableNotifications and false leads to onEnableNotifications.
                if (matches.get(getAdapterPosition()).isNotificationEnabled()) {
                    if (matches.get(getAdapterPosition()).isTeam()) {
                        // The listener is only told when a game is attached, but the flag is
                        // flipped and the row rebound in either case. With no game the change is
                        // therefore local only.
                        if (matches.get(getAdapterPosition()).getGame() != null)
                            selectionIdListener.onDisableNotifications(
                                    matches.get(getAdapterPosition()).getTeamId(),
                                    matches.get(getAdapterPosition()).getGame().getId(),
                                    matches.get(getAdapterPosition()).getTeamName()
                            );
                        matches.get(getAdapterPosition()).setNotificationEnabled(false);
                        // The bell's image is not set here. The row is redrawn by asking the
                        // adapter to rebind this position after the flag has changed.
                        adapter.notifyItemChanged(getAdapterPosition());
                    } else {
                        // The player branch mirrors the team branch but passes getPlayerId as the
                        // first argument. The third argument is still getTeamName.
                        if (matches.get(getAdapterPosition()).getGame() != null)
                            selectionIdListener.onDisableNotifications(
                                    matches.get(getAdapterPosition()).getPlayerId(),
                                    matches.get(getAdapterPosition()).getGame().getId(),
                                    matches.get(getAdapterPosition()).getTeamName()
                            );

                        matches.get(getAdapterPosition()).setNotificationEnabled(false);
                        adapter.notifyItemChanged(getAdapterPosition());
                    }
                } else {
                    // The enable path matches the disable path above, with the flag set to true
                    // afterwards.
                    if (matches.get(getAdapterPosition()).isTeam()) {
                        if (matches.get(getAdapterPosition()).getGame() != null) {
                            selectionIdListener.onEnableNotifications(
                                    matches.get(getAdapterPosition()).getTeamId(),
                                    matches.get(getAdapterPosition()).getGame().getId(),
                                    matches.get(getAdapterPosition()).getTeamName()
                            );
                        }
                        matches.get(getAdapterPosition()).setNotificationEnabled(true);
                        adapter.notifyItemChanged(getAdapterPosition());
                    } else {
                        // The listener is again skipped when there is no game, yet the flag below
                        // still becomes true.
                        if (matches.get(getAdapterPosition()).getGame() != null) {
                            selectionIdListener.onEnableNotifications(
                                    matches.get(getAdapterPosition()).getPlayerId(),
                                    matches.get(getAdapterPosition()).getGame().getId(),
                                    matches.get(getAdapterPosition()).getTeamName()
                            );
                        }

                        matches.get(getAdapterPosition()).setNotificationEnabled(true);
                        adapter.notifyItemChanged(getAdapterPosition());
                    }
                }
            }
        });

        // With no game attached, getGame() is null here, so the tap is ignored and the flag and
        // icon stay as they are.
        favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One tap runs exactly one of four paths: team or player, each combined with
                // currently favorite or not.
                if (getAdapterPosition() == RecyclerView.NO_POSITION || matches.get(getAdapterPosition()).getGame() == null) return;
                if (matches.get(getAdapterPosition()).isTeam()) {
                    // When the item is already a favorite, onRemoveFavorite is called, and
                    // onAddFavorite is called otherwise.
                    if (matches.get(getAdapterPosition()).isFavorite()) {
                        selectionIdListener.onRemoveFavorite(
                                matches.get(getAdapterPosition()).getGame().getId(),
                                matches.get(getAdapterPosition()).getTeamId());
                        // The model flag is updated here so that the next tap goes the other way.
                        // Unlike the bell, the image is then set directly instead of through
                        // notifyItemChanged.
                        matches.get(getAdapterPosition()).setFavorite(false);
                        favoriteIcon.setImageResource(R.drawable.ic_favorite_inactive_big);
                        // The toast text for a team reads as "Unfavorited" or "Favorited" followed
                        // by the name.
                        Toast.makeText(mContext, "Unfavorited " + matches.get(getAdapterPosition()).getTeamName(), Toast.LENGTH_SHORT).show();
                    } else {
                        selectionIdListener.onAddFavorite(
                                matches.get(getAdapterPosition()).getGame().getId(),
                                matches.get(getAdapterPosition()).getTeamId());
                        matches.get(getAdapterPosition()).setFavorite(true);
                        favoriteIcon.setImageResource(R.drawable.ic_favorite_active_big);
                        Toast.makeText(mContext, "Favorited " + matches.get(getAdapterPosition()).getTeamName(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The player branch sends getPlayerId with the game id. Its toasts put the
                    // name first and then "removed from favorites" or "added to favorites".
                    if (matches.get(getAdapterPosition()).isFavorite()) {
                        selectionIdListener.onRemoveFavorite(
                                matches.get(getAdapterPosition()).getGame().getId(),
                                matches.get(getAdapterPosition()).getPlayerId());
                        matches.get(getAdapterPosition()).setFavorite(false);
                        favoriteIcon.setImageResource(R.drawable.ic_favorite_inactive_big);
                        Toast.makeText(mContext, matches.get(getAdapterPosition()).getTeamName() +
                                " removed from favorites", Toast.LENGTH_SHORT).show();
                    } else {
                        selectionIdListener.onAddFavorite(
                                matches.get(getAdapterPosition()).getGame().getId(),
                                matches.get(getAdapterPosition()).getPlayerId());
                        // The flag and the icon are set after onAddFavorite, so they reflect the
                        // new state whatever the listener does.
                        matches.get(getAdapterPosition()).setFavorite(true);
                        favoriteIcon.setImageResource(R.drawable.ic_favorite_active_big);
                        Toast.makeText(mContext, matches.get(getAdapterPosition()).getTeamName()
                                + " added to favorites", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Vibrates for 50 ms. Returning false reports the long press as not consumed, so
                // any other long-press handling on the view still runs.
                vibrator.vibrate(50);
                return false;
            }
        });

        // This must run after the findViewById calls, because it uses nameText.
        applyTypeface();
    }

    private void applyTypeface() {
        // Only the name label gets the semibold face; the other views keep the font from the
        // layout.
        nameText.setTypeface(Fonts.proximaNovaSemibold());
    }

    /**
     * These getters expose the cached views so the adapter can set images and text when it binds a
     * position.
     */
    public CircleImageView getGameLogo() {
        return gameLogo;
    }

    public TextView getNameText() {
        return nameText;
    }

    public AppCompatImageView getNotificationBell() {
        return notificationBell;
    }

    public CircleImageView getLogo() {
        return logo;
    }

    public AppCompatImageView getFavoriteIcon() { return favoriteIcon; }

}
