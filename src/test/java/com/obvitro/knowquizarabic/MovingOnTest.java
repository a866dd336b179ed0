/*
 * Checks what follows an answer: the next question, the end of a level, the last question's
 * congratulation, back presses during and after answers, and the interstitial counter. Tests open
 * and solve questions through the inherited helpers. They seed earlier answers with rightAnswers,
 * then compare the list on screen with database titles through listed and titles. SCREENS follows
 * the category cycle of the first questions, so an index picks the screen class a question should
 * open.
 */
package com.obvitro.knowquizarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class MovingOnTest extends AppRobot {

    private static final Class<?>[] SCREENS = {SimpleQuestion.class, PictureQuestion.class, ChoiceQuestion.class, ChoicePictureQuestion.class};

    /** The question number a question screen shows. */
    private int shown() {
        // Each screen class has its own cNbr field, so the fragment is cast per class; any other
        // fragment falls through to the last cast and fails there.
        Fragment screen = content();
        if (screen instanceof SimpleQuestion) return ((SimpleQuestion) screen).cNbr;
        if (screen instanceof PictureQuestion) return ((PictureQuestion) screen).cNbr;
        if (screen instanceof ChoiceQuestion) return ((ChoiceQuestion) screen).cNbr;
        return ((ChoicePictureQuestion) screen).cNbr;
    }

    private List<String> titles(int first) {
        List<String> titles = new ArrayList<>();
        // Ten titles starting at number first, which is one level's list when first is a level's
        // first number.
        for (int nbr = first; nbr < first + 10; nbr++) titles.add(question(nbr).getTitle());
        return titles;
    }

    /** The titles of the list on screen, which must be the only fragment in flContent. */
    private List<String> listed() {
        assertTrue(content() instanceof ItemFragment);
        // A single child in flContent shows that no question screen is left under the list.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.flContent)).getChildCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 10; i++) titles.add(((TextView) item(i).findViewById(R.id.item_title)).getText().toString());
        return titles;
    }

    /** Stores count of the first nine questions of a level as right, the others as not. */
    private void rightAnswers(int level, int count) {
        // Level 2 with count 7, for example, stores ans11 to ans17 as 1 and ans18, ans19 as 0; the
        // level's tenth answer is left to the test.
        for (int i = 1; i <= 9; i++) store("ans" + (10 * (level - 1) + i), i <= count ? 1 : 0);
    }

    /** Question 1 to 5 are simple, picture, choice, choice-picture and choice again. */
    @Test
    public void nextQuestionOpensTheFollowingQuestionInTheScreenOfItsCategory() {
        start();
        openQuestion(1);
        for (int nbr = 1; nbr <= 4; nbr++) {
            tap(solve(nbr), R.id.btnPay);
            // For the first three steps, question nbr+1 has category index nbr (picture after
            // simple, and so on), while question 5 is a choice again, at index 2.
            assertEquals(SCREENS[nbr == 4 ? 2 : nbr], content().getClass());
            assertEquals(nbr + 1, shown());
        }
        assertEquals(question(5).getQuestion(), ((TextView) content().getView().findViewById(R.id.cQuestion)).getText().toString());
    }

    /** Levels 1 to 4 end on a simple, a picture, a choice and a choice-picture question. */
    @Test
    public void theLevelEndOpensTheNextLevelWithEightRightOrTheSameLevelAgain() {
        start();
        for (int level = 1; level <= 4; level++) {
            int last = 10 * level;
            assertEquals(SCREENS[level - 1], openQuestion(last).getClass());
            // Six stored right plus the solved last answer make seven, short of eight, so the same
            // level's list comes back.
            rightAnswers(level, 6);
            tap(solve(last), R.id.btnPay);
            assertEquals(titles(last - 9), listed());

            // Seven stored right plus the last make eight, which opens the next level, whose list
            // starts at last+1.
            rightAnswers(level, 7);
            openQuestion(last);
            tap(solve(last), R.id.btnPay);
            assertEquals(titles(last + 1), listed());
            pressBack();
            // Back on the grid, the card at index level, the one after the finished level's card,
            // must show the passed colour.
            assertEquals(ContextCompat.getColor(activity, R.color.passed),
                    ((CardView) item(level).findViewById(R.id.pss)).getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void theLastQuestionShowsTheCongratulationUntilItsOwnControlsCloseIt() {
        start();
        rightAnswers(18 - 1, 8);   // opens level 18
        // Both the pay button and the close text are tried in turn, each on a fresh answer to
        // question 180.
        for (int control : new int[]{R.id.btnPay, R.id.txtclose}) {
            openQuestion(180);
            tap(solve(180), R.id.btnPay);
            idleFor(5);
            Dialog congratulation = popup();
            assertTrue(shadowOf(congratulation.getWindow().getDecorView()).innerText().contains(activity.getString(R.string.gameover)));
            tap(congratulation, control);
            assertFalse(congratulation.isShowing());
            pressBack();
        }
    }

    @Test
    public void backFromAQuestionShowsItsLevelListAlsoAfterALevelEnd() {
        start();
        for (int nbr = 1; nbr <= 4; nbr++) {
            openQuestion(nbr);
            pressBack();
            assertEquals(titles(1), listed());
        }
        // Nine stored right plus question 10 end level 1 with ten right, so the level 2 list
        // follows, and backs from its questions must return to it.
        rightAnswers(1, 9);
        openQuestion(10);
        tap(solve(10), R.id.btnPay);
        for (int nbr : new int[]{11, 12, 14, 20}) {   // a choice, choice-picture, simple and picture question
            openQuestion(nbr);
            pressBack();
            assertEquals(titles(11), listed());
        }
        // From the level 2 list, one back reaches the home grid.
        pressBack();
        assertTrue(content() instanceof HomeFragment);
    }

    /** Right answers to questions 1 to 4, then wrong ones to the choice questions 3 and 4. */
    @Test
    public void backWhileAnAnswerIsCheckedShowsTheLevelListAndNothingElse() {
        start();
        for (int step = 0; step < 6; step++) {
            // Steps 0 to 3 pick questions 1 to 4, and steps 4 and 5 pick questions 3 and 4 again.
            DBHelper.Question q = question(step < 4 ? step + 1 : step - 1);
            openQuestion(q.getNbr());
            // Questions 1 and 2 take the answer typed as letters without spaces; the others take a
            // tap on a choice, the right one in the first four steps and the first other option
            // after.
            if (q.getNbr() <= 2) tapLetters(q.getResponse().replace(" ", ""));
            else choice(step < 4 ? q.getResponse() : q.getCh1()).performClick();
            // Back comes straight after the answer, while it is being checked; the idle then lets
            // any delayed popup appear before the check that none is showing.
            pressBack();
            idleFor(3);
            assertFalse(popupShowing());
            assertEquals(titles(1), listed());
        }
    }

    @Test
    public void everyFourthNextQuestionShowsAnInterstitial() {
        start();
        for (int nbr = 1; nbr <= 4; nbr++) {
            // From 2, the counter steps to 3 after the answer with no interstitial logged, so the
            // log count stays at nbr-1, one for each earlier round.
            store("showads", 2);
            openQuestion(nbr);
            tap(solve(nbr), R.id.btnPay);
            assertEquals(3, prefs().getInt("showads", -1));
            assertEquals(nbr - 1, ShadowLog.getLogsForTag("InterstitialAd").size());
            pressBack();

            // Set to Util.NUMBEROFINTERSTITIAL, the counter goes back to 0 after the answer and
            // one more interstitial is logged.
            store("showads", Util.NUMBEROFINTERSTITIAL);
            openQuestion(nbr);
            tap(solve(nbr), R.id.btnPay);
            assertEquals(0, prefs().getInt("showads", -1));
            assertEquals(nbr, ShadowLog.getLogsForTag("InterstitialAd").size());
            pressBack();
        }
    }
}
