/*
 * Drives the letter screens of questions 1 and 2 through the robot. A letter tap fills the next
 * answer slot and hides its button. A right answer pays five coins only the first time, wrong
 * letters play a sound with no popup, and tapping a filled slot gives its letter back. The help
 * tests set the balance first and check each price: 50 to show the answer, 20 for one letter and
 * 30 to remove three letters, with the video offered instead of paying once coins run short. The
 * last test checks that asking a friend shares a picture file through the app's content provider.
 */
package com.obvitro.knowquizarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Question 1 is a simple question, question 2 a picture question. */
public class LetterQuestionTest extends AppRobot {

    /**
     * Answer slots use ids from 120 up, one for each letter of the answer without spaces.
     */
    private Button slot(int index) {
        return content().getView().findViewById(120 + index);
    }

    private String answer(int nbr) {
        // Spaces are dropped because neither slots nor letter buttons hold them.
        return question(nbr).getResponse().replace(" ", "");
    }

    private int visibleLetters() {
        int visible = 0;
        // Letter buttons hold ids 100 to 115, sixteen in all.
        for (int id = 100; id < 116; id++) {
            if (content().getView().findViewById(id).getVisibility() == View.VISIBLE) visible++;
        }
        return visible;
    }

    @Test
    public void theRightLettersWinFiveCoinsOnceAndMarkTheQuestionPassed() throws Exception {
        start();
        for (int nbr = 1; nbr <= 2; nbr++) {
            openQuestion(nbr);
            String answer = answer(nbr);
            Button first = letter(answer.substring(0, 1));
            first.performClick();
            assertEquals(answer.substring(0, 1), slot(0).getText().toString());
            assertEquals(View.INVISIBLE, first.getVisibility());
            tapLetters(answer.substring(1));
            idleFor(3);
            Dialog win = popup();
            assertEquals(activity.getString(R.string.plus5point), text(win, R.id.textWinLose));
            // For question 1 the popup must show the stored explanation; for question 2 the stored
            // explanation must itself be empty.
            assertEquals(question(nbr).getExplanation(), nbr == 1 ? text(win, R.id.textExplanation) : "");
            assertEquals(0x43A047, imageColour(win.findViewById(R.id.imageWinLose)));   // youwin1: no stars yet
            // From 50, question 1 brings 55 and question 2 brings 60.
            String coins = String.valueOf(50 + 5 * nbr);
            assertEquals(coins, coins());
            assertEquals(50 + 5 * nbr, prefs().getInt("money", 0));
            assertEquals(1, Util.loadPref(activity, nbr));
            win.dismiss();

            pressBack();
            // Solving a second time shows youwin instead of plus5point and leaves the coins as
            // they were, since the question is already marked 1.
            openQuestion(nbr);
            solve(nbr);
            assertEquals(activity.getString(R.string.youwin), text(popup(), R.id.textWinLose));
            assertEquals(coins, coins());
            popup().dismiss();
            pressBack();
        }
    }

    @Test
    public void wrongLettersPlayTheWrongSoundAndATappedSlotGivesItsLetterBack() {
        start();
        for (int nbr = 1; nbr <= 2; nbr++) {
            openQuestion(nbr);
            String answer = answer(nbr);
            // The reversed answer puts letters in the wrong slots unless it reads the same both
            // ways, so the wrong sound plays and no popup follows.
            tapLetters(new StringBuilder(answer).reverse().toString());
            idleFor(3);
            assertTrue(played(R.raw.wrong));
            assertFalse(popupShowing());
            // Every slot took one letter, so 16 − length buttons stay visible.
            assertEquals(16 - answer.length(), visibleLetters());

            // After the reversal the last slot holds the answer's first letter: "ABC" entered as
            // "CBA" leaves 'A' there.
            String last = answer.substring(0, 1);
            // Tapping a filled slot empties it and makes one letter button visible again.
            slot(answer.length() - 1).performClick();
            assertEquals("", slot(answer.length() - 1).getText().toString());
            assertEquals(16 - answer.length() + 1, visibleLetters());
            letter(last).performClick();   // its button shows it again, and it fills the slot again

            // a letter shown on a filled slot gives the letter there back
            content().getView().findViewById(R.id.ShowOneLetterp).performClick();
            tap(popup(), R.id.btnPay);
            assertEquals(16 - answer.length() + 1, visibleLetters());
            pressBack();
            // sounds is cleared so that question 2's wrong-sound check cannot pass on the sound
            // from question 1.
            sounds.clear();
        }
    }

    @Test
    public void showingTheAnswerCostsFiftyCoinsOrOffersTheVideo() {
        start();
        for (int nbr = 1; nbr <= 2; nbr++) {
            // 50 coins pay for the answer exactly and leave 0, so the second opening sees the
            // no-coins offer.
            store("money", 50);
            Fragment screen = openQuestion(nbr);
            screen.getView().findViewById(R.id.helpp).performClick();
            Dialog offer = popup();
            // While coins suffice, the video button is hidden; once they run short, the pay button
            // is hidden instead.
            assertEquals(View.GONE, offer.findViewById(R.id.btnWatch).getVisibility());
            tap(offer, R.id.btnPay);
            assertEquals("0", coins());
            assertEquals(View.GONE, screen.getView().findViewById(R.id.layouthelp).getVisibility());
            TextView shown = screen.getView().findViewById(R.id.ShowFinalAnswer);
            assertEquals(View.VISIBLE, shown.getVisibility());
            // The text is theansweris, two spaces, then the full response with its spaces.
            assertEquals(activity.getString(R.string.theansweris) + "  " + question(nbr).getResponse(), shown.getText().toString());
            pressBack();

            screen = openQuestion(nbr);
            screen.getView().findViewById(R.id.helpp).performClick();
            offer = popup();
            assertEquals(View.GONE, offer.findViewById(R.id.btnPay).getVisibility());
            assertEquals(activity.getString(R.string.nocoins), text(offer, R.id.textWinLose));
            tap(offer, R.id.btnWatch);
            // From 0, the video adds REWARD, giving 80.
            assertEquals("80", coins());
            pressBack();
        }
    }

    @Test
    public void showOneLetterAndDeleteThreeLettersCostTwentyAndThirtyCoins() {
        start();
        for (int nbr = 1; nbr <= 2; nbr++) {
            // 50 = 20 for one letter + 30 for removing three, so both purchases empty the balance
            // and the third offer shows only the video.
            store("money", 50);
            Fragment screen = openQuestion(nbr);
            String answer = answer(nbr);
            screen.getView().findViewById(R.id.ShowOneLetterp).performClick();
            tap(popup(), R.id.btnPay);
            assertEquals("30", coins());
            int shown = 0;
            for (int i = 0; i < answer.length(); i++) {
                // A revealed letter's slot is disabled, which is how the loop finds it and checks
                // that it holds the matching answer letter.
                if (!slot(i).isEnabled()) {
                    shown++;
                    assertEquals(answer.substring(i, i + 1), slot(i).getText().toString());
                }
            }
            assertEquals(1, shown);

            screen.getView().findViewById(R.id.Delete3Letterp).performClick();
            tap(popup(), R.id.btnPay);
            assertEquals("0", coins());
            // Three buttons are hidden, leaving 13, and the delete control disappears after one
            // use.
            assertEquals(16 - 3, visibleLetters());
            assertEquals(View.GONE, screen.getView().findViewById(R.id.Delete3Letterp).getVisibility());
            // the answer can still be made from the letters left
            tapLetters(answer.substring(0, answer.length() - 1));

            // With 0 coins the one-letter offer hides pay and shows the video.
            screen.getView().findViewById(R.id.ShowOneLetterp).performClick();
            Dialog offer = popup();
            assertEquals(View.GONE, offer.findViewById(R.id.btnPay).getVisibility());
            assertEquals(View.VISIBLE, offer.findViewById(R.id.btnWatch).getVisibility());
            offer.dismiss();
            pressBack();
        }
    }

    @Test
    public void askingAFriendSharesAPictureOfTheScreenWithoutTheBanner() throws Exception {
        start();
        // The simple screen's ask button is askFriend and the picture screen's is paskFriend.
        int[] askIds = {R.id.askFriend, R.id.paskFriend};
        for (int nbr = 1; nbr <= 2; nbr++) {
            openQuestion(nbr).getView().findViewById(askIds[nbr - 1]).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", uri.getScheme());
            // The URI comes from the app's provider under the authority package + ".provider", and
            // its path is /pictures/ followed by the file name in the external pictures directory.
            assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
            assertTrue(file.exists());
            assertEquals("/pictures/" + file.getName(), uri.getPath());
            byte[] png = Files.readAllBytes(file.toPath());
            Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
            View banner = activity.findViewById(R.id.adView);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // The banner is visible on screen, yet the pixel two rows above the picture's bottom
            // edge must not be 0x888888, which is how the test tells the capture leaves the banner
            // out.
            assertNotEquals(0x888888, picture.getPixel(picture.getWidth() / 2, picture.getHeight() - 2) & 0xFFFFFF);
            pressBack();
        }
    }
}
