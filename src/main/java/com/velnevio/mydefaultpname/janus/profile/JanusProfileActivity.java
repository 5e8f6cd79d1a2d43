package com.velnevio.mydefaultpname.janus.profile;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;
import com.velnevio.mydefaultpname.tasks.players.PlayerData;
import com.velnevio.mydefaultpname.tasks.players.PlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's profile for the current event: photo (the account's player image on the event's
 * leaderboard), account and event ids, and an options dialog (remove photo when there is one, my
 * activity, exchange contact).
 */
public class JanusProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView photoView;
    private TextView nameView;
    /** The account's player row on the leaderboard, which holds the photo; null when there is none. */
    private PlayerData player;
    /** The photo this screen shows; null when the account has none, it was removed or it failed to load. */
    private String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.janus_profile);
        photoView = (ImageView) findViewById(R.id.profile_image);
        nameView = (TextView) findViewById(R.id.profile_name);
        findViewById(R.id.profile_options).setOnClickListener(this);
        AccountDetails account = EventScribeApplication.getAccount();
        // A null account queries with a null id; the first row returned is taken as the player.
        List<PlayerData> players = new PlayerManager(this).query(new QueryParams()
                .add("id", account == null ? null : account.getAccountID()));
        player = players.isEmpty() ? null : players.get(0);
        // Must run before photo is assigned, because refreshProfile clears photo; calling it
        // afterwards would drop the remove option.
        refreshProfile();
        photo = player == null ? null : player.getImage();
        if (photo != null) {
            // The placeholder stays until the listener receives the loaded image.
            new ImageLoaderImpl().displayImage(photoView, photo, new ProfileImageListener(this));
        }
    }

    /** Shows the account and the placeholder photo, with no photo to remove (a loaded photo replaces it). */
    void refreshProfile() {
        AccountDetails account = EventScribeApplication.getAccount();
        nameView.setText(account == null ? getString(R.string.no_event_loaded)
                : getString(R.string.profile_account, account.getAccountID(), account.getAppEventID()));
        photoView.setImageResource(R.drawable.profile_placeholder);
        photo = null;
    }

    @Override
    public void onClick(View view) {
        // Remove is offered only while photo is set; without it, every later item sits one index
        // earlier, and hasPhoto goes to the listener with them.
        boolean hasPhoto = photo != null;
        List<String> items = new ArrayList<>();
        if (hasPhoto) {
            items.add(getString(R.string.profile_remove_photo));
        }
        items.add(getString(R.string.profile_my_activity));
        items.add(getString(R.string.profile_exchange_contact));
        new AlertDialog.Builder(this).setItems(items.toArray(new String[0]),
                new ProfileOptionsListener(this, hasPhoto)).show();
    }

    /** Removes the profile photo from the account's player row. */
    void removePhoto() {
        // Clears the image on the stored row, then the field, so the dialog stops offering
        // removal.
        player.setImage(null);
        new PlayerManager(this).update(player);
        photo = null;
    }

    /** Shares the user's contact (account and event ids) with another app. */
    void createHandshake() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, nameView.getText().toString());
        startActivity(Intent.createChooser(send, getString(R.string.profile_exchange_contact)));
    }
}
