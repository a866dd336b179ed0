/*
 * Drives the two choice screens through the robot. It checks the four shown answers and their
 * shuffled order, the delayed win that pays five coins and marks the question, a wrong choice that
 * costs five coins with a floor at zero, and the network popup's two close controls. Each loop
 * opens the question from the level list and presses back to return there before the next one.
 */
package com.obvitro.knowquizarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Question 3 is a choice question, question 4 a choice-picture question. */
public class ChoiceQuestionTest extends AppRobot {

    /**
     * Returns the first button whose text is not the answer; which wrong one that is depends on
     * the shuffle.
     */
    private Button wrongChoice(int nbr) {
        for (Button button : choices()) {
            if (!button.getText().toString().equals(question(nbr).getResponse())) return button;
        }
        throw new AssertionError();
    }

    @Test
    public void fourButtonsHoldTheAnswerAndTheThreeWrongChoicesInRandomPlaces() throws Exception {
        start();
        Set<Integer> answerPlaces = new HashSet<>();
        // Twenty-four openings in all; the final check needs the answer to have sat in at least
        // two different places.
        for (int time = 0; time < 12; time++) {
            for (int nbr = 3; nbr <= 4; nbr++) {
                openQuestion(nbr);
                DBHelper.Question q = question(nbr);
                Set<String> shown = new HashSet<>();
                for (Button button : choices()) shown.add(button.getText().toString());
                // As sets, the shown texts must be exactly the response and the three choices, so
                // a missing choice fails.
                assertEquals(new HashSet<>(Arrays.asList(q.getResponse(), q.getCh1(), q.getCh2(), q.getCh3())), shown);
                answerPlaces.add(choices().indexOf(choice(q.getResponse())));
                // The picture is checked only on the choice-picture question, whose image view is
                // cpicture.
                if (nbr == 4) assertEquals(0xFDD835, imageColour(content().getView().findViewById(R.id.cpicture)));
                pressBack();
            }
        }
        assertTrue(answerPlaces.size() > 1);
    }

    @Test
    public void theRightChoiceWinsFiveCoinsAfterTwoSeconds() throws Exception {
        start();
        for (int nbr = 3; nbr <= 4; nbr++) {
            openQuestion(nbr);
            choice(question(nbr).getResponse()).performClick();
            // After one second no popup shows yet; two more seconds pass the delay and the win
            // popup appears.
            idleFor(1);
            assertFalse(popupShowing());
            idleFor(2);
            Dialog win = popup();
            assertEquals(activity.getString(R.string.plus5point), text(win, R.id.textWinLose));
            assertEquals(0x43A047, imageColour(win.findViewById(R.id.imageWinLose)));
            // From 50, question 3 brings the balance to 55 and question 4 to 60, which is 40 +
            // 5·nbr.
            assertEquals(String.valueOf(40 + 5 * nbr), coins());
            assertEquals(1, Util.loadPref(activity, nbr));
            assertTrue(played(R.raw.corrext));
            win.dismiss();
            pressBack();
        }
    }

    @Test
    public void aWrongChoiceLosesFiveCoinsButNeverBelowNothing() throws Exception {
        start();
        for (int nbr = 3; nbr <= 4; nbr++) {
            // With 7 coins, the first wrong tap drops the balance to 2, and the second, which
            // would give −3, stops at 0.
            store("money", 7);
            Fragment screen = openQuestion(nbr);
            wrongChoice(nbr).performClick();
            idleFor(3);
            Dialog lose = popup();
            assertEquals(activity.getString(R.string.lose7oints), text(lose, R.id.textWinLose));
            assertEquals(0xEF9A9A, colourOf(lose.findViewById(R.id.layoutdialog).getBackground()));   // backwrong
            assertTrue(played(R.raw.wrong));
            assertEquals("2", coins());
            // On the lose popup btnPay only closes it, and the same question screen stays.
            tap(lose, R.id.btnPay);
            assertFalse(lose.isShowing());
            assertEquals(screen, content());

            wrongChoice(nbr).performClick();
            idleFor(3);
            assertEquals("0", coins());
            // The floor of 0 is stored as well as shown.
            assertEquals(0, prefs().getInt("money", -1));
            popup().dismiss();
            pressBack();
        }
    }

    @Test
    public void bothControlsOfTheNetworkPopupCloseIt() {
        start();
        for (int nbr = 3; nbr <= 4; nbr++) {
            Fragment screen = openQuestion(nbr);
            for (int control : new int[]{R.id.btnPay, R.id.txtclose}) {
                // ShowPopupNetwork is called directly, since no step in this test causes a network
                // error.
                if (screen instanceof ChoiceQuestion) ((ChoiceQuestion) screen).ShowPopupNetwork();
                else ((ChoicePictureQuestion) screen).ShowPopupNetwork();
                Dialog network = popup();
                assertEquals(activity.getString(R.string.msg_network_error), text(network, R.id.textNetwork));
                tap(network, control);
                assertFalse(network.isShowing());
            }
            pressBack();
        }
    }
}
