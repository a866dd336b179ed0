package com.obvitro.knowquizarabic;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class Util extends Application {

    public static final String MONEY="money";
    public static final String ANSNAME = "ans";
    public static final String NAMEOFINTERSTITIAL ="showads";

    public static final Integer POINTSADDED =5; // the points you will get if a question is correct
    /**
     * A wrong answer costs exactly as many points as a right one earns.
     */
    public static final Integer POINTSLOST =POINTSADDED; // the points you will lose if a question is wrong
    public static final Integer NUMBEROFQUESTIONS =180; // number of total questions
    public static final Integer NUMBEROFINTERSTITIAL =4; // number of displaying interstitial ads
    public static final String NUMBER="number"; // general number for any intention
    // saves if the questions are answered or not
    int [] ANSWERED = new int[561];


    /**
     * Ids outside 0 to 560 throw ArrayIndexOutOfBoundsException.
     */
    public void setAnsweredTrue(int _id) {
        ANSWERED[_id] = 1;
    }

    public int getAnsweredCase(int _id) {
        return ANSWERED[_id];
    }


    /**
     * Stores the answer state of a question in the shared preferences
     */
    public static void savePref(Context c, String key, int value) {
        SharedPreferences
                prefs;
        prefs = c.getSharedPreferences("USER", MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        // The key becomes "ans" plus the given string, so pass the decimal question id for
        // loadPref to find it.
        e.putInt(ANSNAME+key, value);
        e.commit();
    }

    public static int loadPref(Context c, int key) {
        SharedPreferences
                prefs;
        prefs = c.getSharedPreferences("USER", MODE_PRIVATE);
        return prefs.getInt(ANSNAME+String.valueOf(key), 0);
    }


    public  int loadPref1(Context c, int key) {
        SharedPreferences
                prefs;
        prefs = getApplicationContext().getSharedPreferences("USER", MODE_PRIVATE);
        return prefs.getInt(ANSNAME+String.valueOf(key), 0);
    }

    /**
     *
     * @return 0, 1, 2, or 3 stars
     */
    public static int HowMuchStars(Context c, int levelnumber)
    {
        int points = 0; // to calculate the gained points in this level
        int stars = 0;
        // Level n owns question keys 10n+1 to 10n+10, so level 2 reads "ans21" through "ans30".
        levelnumber=10*(levelnumber);
        for (int k=1; k<= 10;k++)
        {
            // Only a stored value of exactly 1 counts, and keys never saved default to 0.
            if (Util.loadPref(c,levelnumber+k)==1) points++;
        }
        // 10 right gives 3 stars, 9 gives 2, 8 gives 1, and anything lower gives 0.
        if (points==10) stars=3;
        else if (points==9) stars=2;
        else if (points==8) stars=1;
        return stars;
    }
    /**
     *
     * @return the number of correctly answered questions in the level
     */
    public static int HowMuchPoints(Context c, int levelnumber)
    {
        int points = 0; // to calculate the gained points in this level
        levelnumber=10*(levelnumber);
        for (int k=1; k<= 10;k++)
        {
            if (Util.loadPref(c,levelnumber+k)==1) points++;
        }
        return points;
    }

    public int[] getANSWERED() {
        return ANSWERED;
    }

    public void setANSWERED(int[] ANSWERED) {
        this.ANSWERED = ANSWERED;
    }
}
