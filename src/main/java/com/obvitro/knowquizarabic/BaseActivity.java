/*
 * Hosts every screen of the quiz in one activity. onCreate opens the questions database and shows
 * the coin balance stored in the "USER" preferences, or 50 when none is stored. On a first start
 * only, it also puts HomeFragment into flContent. Fragments reach the shared DBHelper through
 * getDbHelper, and the question screens call back through onFragmentInteraction, which does
 * nothing. ShowReward loads a rewarded ad and, on the reward callback, adds REWARD to the stored
 * balance and writes the new number to the money view, so the view and the preference stay in
 * step.
 */
package com.obvitro.knowquizarabic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The app's one activity: the coin count, the banner and flContent, where the level grid, a
 * level's question list and the question screens take turns.
 */
public class BaseActivity extends AppCompatActivity implements SimpleQuestion.OnFragmentInteractionListener,
        PictureQuestion.OnFragmentInteractionListener, ChoiceQuestion.OnFragmentInteractionListener,
        ChoicePictureQuestion.OnFragmentInteractionListener {
    public static final String TAG = "BaseActivity";
    // coins given for a rewarded video watched to the end
    public static final int REWARD = 80;

    private DBHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Set before HomeFragment is committed, so any fragment that later calls getDbHelper finds
        // the helper already made.
        dbHelper = new DBHelper(this);

        SharedPreferences prefs = getSharedPreferences("USER", MODE_PRIVATE);
        TextView moneyTv = findViewById(R.id.money);
        // The default of 50 here must match the one in ShowReward: with no stored value, one
        // reward gives 50 + 80 = 130.
        moneyTv.setText(String.valueOf(prefs.getInt(Util.MONEY, 50)));
        findViewById(R.id.appname).setOnClickListener(v -> startActivity(new Intent(this, Contactme.class)));

        // On recreation the fragment manager restores flContent itself; replacing it again here
        // would throw away the restored screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, new HomeFragment())
                    .commit();
        }
    }

    public DBHelper getDbHelper() {
        return dbHelper;
    }

    /**
     * Plays a rewarded video; once it is watched to the end the player gets REWARD coins.
     */
    public void ShowReward() {
        RewardedAd.load(this, getString(R.string.admob_interstitial_rewarded), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // The listener runs only once the reward is earned, so a video left early adds
                // nothing.
                rewardedAd.show(BaseActivity.this, rewardItem -> {
                    SharedPreferences prefs = getSharedPreferences("USER", MODE_PRIVATE);
                    // The balance is read afresh rather than reused from onCreate, since other
                    // screens may have stored a new value since then.
                    int money = prefs.getInt(Util.MONEY, 50) + REWARD;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(Util.MONEY, money);
                    editor.apply();
                    TextView moneyTv = findViewById(R.id.money);
                    moneyTv.setText(String.valueOf(money));
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load only logs; no coins are given and nothing is shown to the player.
                Log.i(TAG, loadAdError.getMessage());
            }
        });
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
