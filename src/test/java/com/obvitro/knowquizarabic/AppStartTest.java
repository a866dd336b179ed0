/*
 * Checks what the player sees right after start: the coin count, the level grid, and how stars
 * earned on level 1 colour its card and unlock level 2. It also checks the contact link and the
 * rewarded video. The test that needs saved progress writes it before start(), since the grid
 * reads it when it is drawn.
 */
package com.obvitro.knowquizarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppRobot {

    private int cardColour(int level) {
        // A card's open or locked state is read from the background colour of its pss CardView.
        return ((CardView) item(level - 1).findViewById(R.id.pss)).getCardBackgroundColor().getDefaultColor();
    }

    private int cardIcon(int level) throws InterruptedException {
        return imageColour((ImageView) item(level - 1).findViewById(R.id.locker));
    }

    @Test
    public void startShowsCoinsAndEighteenLevelsWithOnlyTheFirstOpen() throws Exception {
        start();
        // With no stored balance, the activity shows its default of 50.
        assertEquals("50", coins());
        int open = ContextCompat.getColor(activity, R.color.passed);
        int locked = ContextCompat.getColor(activity, R.color.colorPrimaryDarka);
        // Eighteen cards follow from Util.NUMBEROFQUESTIONS / 10 in HomeFragment.
        assertEquals(18, ((RecyclerView) content().getView().findViewById(R.id.list)).getAdapter().getItemCount());
        for (int level = 1; level <= 18; level++) {
            assertEquals(String.valueOf(level), ((TextView) item(level - 1).findViewById(R.id.ss)).getText().toString());
            assertEquals("card " + level, level == 1 ? open : locked, cardColour(level));
        }
        assertEquals(0x1E88E5, cardIcon(1));   // level0star
        assertEquals(0x546E7A, cardIcon(2));   // levelincomplete
    }

    /** 10, 9 and 8 right answers give 3, 2 and 1 stars and open the next level; 7 do not. */
    @Test
    public void starsOfALevelShowOnItsCardAndOpenTheNext() throws Exception {
        // Indexed by star count; index 0 is unused because a card with no stars shows the
        // level0star colour instead.
        int[] starColour = {0, 0xB87333, 0xB0B0B0, 0xFFC107};
        for (int right = 10; right >= 7; right--) {
            for (int nbr = 1; nbr <= 10; nbr++) {
                // Questions 1 to right are saved as 1 and the rest as 0, before start() rebuilds
                // the grid.
                Util.savePref(RuntimeEnvironment.getApplication(), String.valueOf(nbr), nbr <= right ? 1 : 0);
            }
            start();
            // Stars are right − 7: 10 right gives 3, 8 gives 1, and 7 gives 0 and leaves level 2
            // locked.
            int stars = right - 7;
            assertEquals("card 1 with " + right + " right", stars > 0 ? starColour[stars] : 0x1E88E5, cardIcon(1));
            assertEquals("card 2 with " + right + " right",
                    ContextCompat.getColor(activity, stars > 0 ? R.color.passed : R.color.colorPrimaryDarka), cardColour(2));
            tapCard(2);
            // A locked card leaves HomeFragment on screen; an open one brings in ItemFragment.
            assertEquals("card 2 opens with " + right + " right", stars > 0, content() instanceof ItemFragment);
        }
    }

    @Test
    public void tappingTheAppNameOpensTheContactScreen() {
        start();
        activity.findViewById(R.id.appname).performClick();
        // The started intent is only recorded, so the contact activity is built by hand from it to
        // read its screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Contactme.class.getName(), intent.getComponent().getClassName());
        Contactme contact = Robolectric.buildActivity(Contactme.class, intent).setup().get();
        String screen = shadowOf(contact.getWindow().getDecorView()).innerText();
        assertTrue(screen, screen.contains(contact.getString(R.string.app_email)));
    }

    @Test
    public void watchingARewardedVideoAddsEightyCoins() {
        start();
        activity.ShowReward();
        idle();
        // The default 50 plus REWARD 80 gives 130, both on screen and under the "money" key.
        assertEquals("130", coins());
        assertEquals(130, prefs().getInt("money", 0));
    }
}
