/*
 * Binds PlayerData rows into leaderboard rows for ESListableAdapter. The constructor reads the
 * points label (task text label 13) once, and bindRow reuses it for every row, filling the rank
 * from the list position and the rest from the player.
 */
package com.velnevio.mydefaultpname.tasks.players;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;
import com.velnevio.mydefaultpname.tasks.TaskText;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Fills a leaderboard row: rank, player name, points with the event's "points" label, photo.
 */
public final class PlayerListAdapterFactory implements ESListableAdapter.RowFactory<PlayerData> {

    private final String pointsLabel;

    public PlayerListAdapterFactory(Conference conference) {
        String label = new TaskText(conference.getConfig().getTasksText()).getLabel(13);
        // A missing label becomes empty text, so points show as "120 " rather than "120 null".
        pointsLabel = label == null ? "" : label;
    }

    @Override
    public final void bindRow(View row, PlayerData player, int position, ImageLoader imageLoader,
                              ImageOptions options) {
        ((TextView) row.findViewById(R.id.player_rank)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.player_name)).setText(player.getName());
        ((TextView) row.findViewById(R.id.player_points)).setText(player.getPoints() + " " + pointsLabel);
        ImageView image = (ImageView) row.findViewById(R.id.player_image);
        // Visibility is set in both branches, so a row view bound earlier for a player without a
        // photo shows the photo again when bound to one who has it.
        if (StringUtils.isNotEmpty(player.getImage())) {
            image.setVisibility(View.VISIBLE);
            imageLoader.displayImage(image, player.getImage(), options);
        } else {
            // INVISIBLE rather than GONE keeps the photo's space in the row layout.
            image.setVisibility(View.INVISIBLE);
        }
    }
}
