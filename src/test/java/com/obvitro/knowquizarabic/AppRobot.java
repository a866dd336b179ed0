/*
 * Serves as the base for the app's Robolectric tests, run on a fixed 360×640 dp screen with native
 * graphics so that pixels can be read. Each test calls start() to build BaseActivity through its
 * lifecycle. It then drives the app through helpers that find the fragment in flContent, scroll a
 * list to a position, tap a view and run the main looper so that posted work and fragment
 * transactions finish. The provider installed before each test records every media source the app
 * plays in sounds. The popup helpers read the latest dialog Robolectric has seen.
 */
package com.obvitro.knowquizarabic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the app as a user does: starts BaseActivity as the launcher does, taps cards, rows,
 * letters and buttons, and reads the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppRobot {
    protected BaseActivity activity;
    /** the sounds played, in order */
    protected final List<DataSource> sounds = new ArrayList<>();

    @Before
    public void registerSounds() {
        // Every data source gets a 100 ms duration and no preparation delay, and is logged in the
        // order played.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sounds.add(ds);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    protected BaseActivity start() {
        // setup() runs the activity through create, start and resume, and idle() then runs the
        // pending fragment commit, so content() returns HomeFragment.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Runs only tasks already due; work posted with a delay needs idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        // Advances the paused main-looper clock and runs delayed tasks on the way; idleFor(3), for
        // example, runs a task posted 2 s ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected SharedPreferences prefs() {
        return activity.getSharedPreferences("USER", Context.MODE_PRIVATE);
    }

    protected void store(String key, int value) {
        // commit writes synchronously, so the value is on disk before the next step reads it.
        prefs().edit().putInt(key, value).commit();
    }

    protected boolean played(int rawId) {
        return sounds.contains(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + rawId));
    }

    protected Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    protected String coins() {
        return ((TextView) activity.findViewById(R.id.money)).getText().toString();
    }

    /** The row or card at that position of the list on screen, scrolled into view. */
    protected View item(int position) {
        // HomeFragment keeps its RecyclerView under R.id.list, while ItemFragment's view is itself
        // the RecyclerView; any other screen in flContent makes this cast fail.
        RecyclerView list = (RecyclerView) (content() instanceof HomeFragment
                ? content().getView().findViewById(R.id.list) : content().getView());
        // Scrolling and idling let layout create the holder; findViewHolderForAdapterPosition
        // gives null for a row not laid out, such as a card below the fold.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void tapCard(int level) {
        item(level - 1).performClick();
        idle();
    }

    /** Opens question nbr from its level's list, as a user does, from the grid or that list. */
    protected Fragment openQuestion(int nbr) {
        // Question nbr sits on level (nbr − 1) / 10 + 1 at row (nbr − 1) % 10; nbr 13, for
        // example, is row 2 of level 2. On a level list the card tap is skipped, so that list must
        // belong to nbr's level.
        if (content() instanceof HomeFragment) tapCard((nbr - 1) / 10 + 1);
        item((nbr - 1) % 10).performClick();
        idle();
        return content();
    }

    protected DBHelper.Question question(int nbr) {
        return activity.getDbHelper().getByNbr(nbr);
    }

    protected Button letter(String letter) {
        View view = content().getView();
        // Letter buttons are looked up by the fixed ids 100 to 115; hidden ones are skipped so
        // that a letter already used is not matched again.
        for (int id = 100; id < 116; id++) {
            Button button = view.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(letter)) return button;
        }
        throw new AssertionError("no letter " + letter);
    }

    /** Taps the letters of a text, one by one, on a letter question. */
    protected void tapLetters(String text) {
        // Each letter is looked up afresh, so a repeated letter takes the next visible button with
        // that text.
        for (char c : text.toCharArray()) {
            letter(String.valueOf(c)).performClick();
        }
        idle();
    }

    protected List<Button> choices() {
        GridLayout grid = content().getView().findViewById(R.id.cSuggestions);
        List<Button> buttons = new ArrayList<>();
        // Every child of cSuggestions is cast to Button in layout order, so indexOf gives a
        // choice's place on screen.
        for (int i = 0; i < grid.getChildCount(); i++) buttons.add((Button) grid.getChildAt(i));
        return buttons;
    }

    protected Button choice(String text) {
        for (Button button : choices()) if (button.getText().toString().equals(text)) return button;
        throw new AssertionError("no choice " + text);
    }

    /** Answers the question on screen right and waits for the win popup. */
    protected Dialog solve(int nbr) {
        String response = question(nbr).getResponse();
        Fragment screen = content();
        // A choice screen takes one tap on the answer; a letter screen takes its letters with
        // spaces removed, since no letter button holds a space.
        if (screen instanceof ChoiceQuestion || screen instanceof ChoicePictureQuestion) {
            choice(response).performClick();
        } else {
            tapLetters(response.replace(" ", ""));
        }
        // Three seconds covers the delay before the popup after a right answer.
        idleFor(3);
        return popup();
    }

    protected static boolean popupShowing() {
        // Only the latest dialog counts, so an earlier one still showing behind it is not seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    protected static Dialog popup() {
        assertTrue("a popup shows", popupShowing());
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    protected void pressBack() {
        // Both halves of the key press are sent, so a listener acting on either the down or the up
        // event sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The colour in the upper middle of an image once Glide has put it there. */
    protected static int imageColour(ImageView image) throws InterruptedException {
        // Glide loads off the main thread, so this polls up to 100 times 50 ms, idling each time
        // to let it deliver. After about five seconds it reads whatever drawable is there, and
        // colourOf then fails on a non-bitmap.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        return colourOf(image.getDrawable());
    }

    protected static int colourOf(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Alpha is masked away so callers compare plain 0xRRGGBB values read at half the width and
        // a quarter of the height.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4) & 0xFFFFFF;
    }
}
