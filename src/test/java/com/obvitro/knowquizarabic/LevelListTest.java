/*
 * Checks a level's question list, the question screens its rows open, back navigation from a list,
 * and the stored question data. Each test starts the app and drives it with taps and back presses.
 * One test scrolls a level's list down and up again on a short screen, so that rows bound again
 * after scrolling must still match their questions. Another renumbers the question ids to show
 * that rows open questions by number. A last test queries the questions table for its level
 * layout.
 */
package com.obvitro.knowquizarabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;

public class LevelListTest extends AppRobot {

    /**
     * Gives a row's plain background colour, or 0 when the background is not a ColorDrawable.
     */
    private static int background(View row) {
        return row.getBackground() instanceof ColorDrawable ? ((ColorDrawable) row.getBackground()).getColor() : 0;
    }

    /** A short screen, so that rows scroll out and are bound again to other questions. */
    @Test
    @Config(qualifiers = "w360dp-h320dp-xhdpi")
    public void aLevelListsItsTenTitlesAndMarksOnlyPassedQuestions() {
        start();
        // Marks question 3 answered right before the list is built; it is the row at position 2
        // below, and every other row must stay unmarked.
        store("ans3", 1);
        tapCard(1);
        assertTrue(content() instanceof ItemFragment);
        int passed = ContextCompat.getColor(activity, R.color.passed);
        for (int pass = 0; pass < 2; pass++) {   // down the list, then up again
            for (int i = 0; i < 10; i++) {
                // On the first pass the position runs 0 to 9 and on the second 9 to 0, so rows
                // recycled while scrolling down are bound again on the way up.
                int position = pass == 0 ? i : 9 - i;
                View row = item(position);
                assertEquals(question(position + 1).getTitle(), ((TextView) row.findViewById(R.id.item_title)).getText().toString());
                ImageView lock = row.findViewById(R.id.lock);
                // Only question 3 may show the lock icon and the passed background; the row number
                // in the message counts from 1.
                assertEquals("row " + (position + 1), position == 2, lock.getVisibility() == View.VISIBLE);
                assertEquals("row " + (position + 1), position == 2, background(row) == passed);
            }
        }
    }

    @Test
    public void aRowOpensItsQuestionInTheScreenOfItsCategory() throws Exception {
        start();
        // ids need not be the questions' numbers: question n gets id 181 - n
        activity.getDbHelper().getWritableDatabase().execSQL("UPDATE questions SET id = -nbr");
        // Going through negative ids first keeps every intermediate id out of the range 1 to 180;
        // afterwards question 1 has id 180 and question 180 has id 1.
        activity.getDbHelper().getWritableDatabase().execSQL("UPDATE questions SET id = 181 + id");
        // The screen must still show question 1's texts, now stored under id 180.
        Fragment simple = openQuestion(1);
        assertTrue(simple instanceof SimpleQuestion);
        assertEquals(question(1).getTitle(), ((TextView) simple.getView().findViewById(R.id.sTitle)).getText().toString());
        assertEquals(question(1).getQuestion(), ((TextView) simple.getView().findViewById(R.id.sQuestion)).getText().toString());
        pressBack();

        Fragment picture = openQuestion(2);
        assertTrue(picture instanceof PictureQuestion);
        assertEquals(question(2).getTitle(), ((TextView) picture.getView().findViewById(R.id.pTitle)).getText().toString());
        assertEquals(0xE53935, imageColour(picture.getView().findViewById(R.id.c)));   // red_circle.png
        pressBack();

        Fragment choice = openQuestion(3);
        assertTrue(choice instanceof ChoiceQuestion);
        assertEquals(question(3).getQuestion(), ((TextView) choice.getView().findViewById(R.id.cQuestion)).getText().toString());
        pressBack();

        Fragment choicePicture = openQuestion(4);
        assertTrue(choicePicture instanceof ChoicePictureQuestion);
        assertEquals(question(4).getTitle(), ((TextView) choicePicture.getView().findViewById(R.id.cTitle)).getText().toString());
        assertEquals(0xFDD835, imageColour(choicePicture.getView().findViewById(R.id.cpicture)));   // yellow_square.png
    }

    @Test
    public void backFromAListShowsTheLevelGridAndBackThereLeavesTheApp() {
        start();
        tapCard(1);
        pressBack();
        assertTrue(content() instanceof HomeFragment);
        // The home grid is back: its eighteenth card, at index 17, carries the label 18.
        assertEquals("18", ((TextView) item(17).findViewById(R.id.ss)).getText().toString());
        pressBack();
        // A second back on the grid finishes the activity instead of showing another screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDatabaseHoldsLevelsOfTenQuestionsOfAllFourKinds() throws Exception {
        start();
        DBHelper db = activity.getDbHelper();
        // Numbers 0 and 181 find no question, bounding the numbers on both sides.
        assertNull(db.getByNbr(0));
        assertNull(db.getByNbr(181));
        try (Cursor c = db.getReadableDatabase().rawQuery(
                "SELECT level, COUNT(*), COUNT(DISTINCT category), MIN(nbr), MAX(nbr) FROM questions GROUP BY level", null)) {
            // Eighteen levels, each with ten questions in all four categories; level 3, for
            // example, must hold exactly numbers 21 to 30, from 10·3−9 to 10·3.
            assertEquals(18, c.getCount());
            while (c.moveToNext()) {
                int level = c.getInt(0);
                assertEquals(10, c.getInt(1));
                assertEquals("level " + level, 4, c.getInt(2));
                assertEquals(10 * level - 9, c.getInt(3));
                assertEquals(10 * level, c.getInt(4));
            }
        }
        for (int nbr = 1; nbr <= Util.NUMBEROFQUESTIONS; nbr++) {
            DBHelper.Question q = db.getByNbr(nbr);
            // On a freshly started database, each question's id equals its number.
            assertEquals(nbr, q.getId());
            switch (q.getCategory()) {
                case "simple":
                case "picture":
                    // 16 letter buttons hold the answer and at least three decoys
                    assertTrue("question " + nbr, q.getResponse().replace(" ", "").length() <= 13);
                    break;
                default:
                    // Choice questions need four distinct options, the answer and three others; a
                    // duplicate shrinks the set below four.
                    assertEquals("question " + nbr, 4, new java.util.HashSet<>(java.util.Arrays.asList(
                            q.getResponse(), q.getCh1(), q.getCh2(), q.getCh3())).size());
            }
            if (q.getCategory().contains("picture")) {
                // Picture paths are asset URLs; stripping the prefix gives the asset name, and
                // reading one byte shows that the asset exists and is not empty.
                try (InputStream in = activity.getAssets().open(q.getPicture().replace("file:///android_asset/", ""))) {
                    assertFalse(in.read() < 0);
                }
            }
        }
    }
}
