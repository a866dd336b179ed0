/*
 * Keeps the quiz questions in a SQLite table and hands them out one at a time as read-only
 * Question objects. When the database file is first made, onCreate builds the table and inserts
 * one row for each non-blank line of the asset, binding each tab field as text in column order.
 * onUpgrade drops the table and refills it the same way. getByNbr and getById both go through
 * getBy, which reads the single matching row and wraps it in a Question by column position.
 */
package com.obvitro.knowquizarabic;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The questions database. It is filled from assets/questions.tsv when it is created: one question
 * a line, tab-separated, in the order of the columns below.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "questions.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE = "questions";
    public static final String DATA_FILE = "questions.tsv";

    private final Context mContext;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Keeps the application context, so the helper does not hold on to the activity that made
        // it.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // nbr is UNIQUE, so a data file with the same question number twice makes executeInsert
        // throw, and creation fails.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, nbr INTEGER UNIQUE, level INTEGER,"
                + " category TEXT, title TEXT, question TEXT, response TEXT, explanation TEXT, picture TEXT,"
                + " ch1 TEXT, ch2 TEXT, ch3 TEXT)");
        // Compiled once and reused for every line; clearBindings before each row keeps values from
        // a longer previous line out of a shorter one.
        SQLiteStatement insert = db.compileStatement("INSERT INTO " + TABLE
                + " (id, nbr, level, category, title, question, response, explanation, picture, ch1, ch2, ch3)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                mContext.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) continue;
                // The -1 limit keeps trailing empty fields, so a line ending in tabs still binds
                // empty strings for ch1..ch3. A line with fewer than 12 fields leaves the rest
                // NULL after clearBindings, and one with more makes bindString fail on index 13.
                String[] fields = line.split("\t", -1);
                insert.clearBindings();
                for (int i = 0; i < fields.length; i++) {
                    // Every value is bound as text; the INTEGER affinity of id, nbr and level
                    // stores integer-looking text as numbers.
                    insert.bindString(i + 1, fields[i]);
                }
                insert.executeInsert();
            }
        } catch (IOException e) {
            // An unreadable asset aborts creation with an unchecked exception, so the database is
            // not opened.
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored row is thrown away and reloaded from the asset; nothing in the table
        // survives a version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * @return the question with that number, or null when there is none
     */
    public Question getByNbr(int nbr) {
        return getBy("nbr", nbr);
    }

    /**
     * @return the question with that id, or null when there is none
     */
    public Question getById(int id) {
        return getBy("id", id);
    }

    /**
     * column goes into the SQL text while value is bound as an argument; the callers pass only
     * "nbr" or "id".
     */
    private Question getBy(String column, int value) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id, nbr, level, category, title, question,"
                + " response, explanation, picture, ch1, ch2, ch3 FROM " + TABLE + " WHERE " + column + " = ?",
                new String[]{String.valueOf(value)})) {
            // An empty result gives null; since id is the key and nbr is unique, at most one row
            // can match.
            if (!cursor.moveToFirst()) return null;
            return new Question(cursor);
        }
    }

    /**
     * One row as read; the constructor relies on the column order of the SELECT in getBy, so the
     * two must change together.
     */
    public static class Question {
        private final int id, nbr, level;
        private final String category, title, question, response, explanation, picture, ch1, ch2, ch3;

        Question(Cursor c) {
            id = c.getInt(0);
            nbr = c.getInt(1);
            level = c.getInt(2);
            category = c.getString(3);
            title = c.getString(4);
            question = c.getString(5);
            response = c.getString(6);
            explanation = c.getString(7);
            // Text columns come back null where a short data line left them unbound.
            picture = c.getString(8);
            ch1 = c.getString(9);
            ch2 = c.getString(10);
            ch3 = c.getString(11);
        }

        public int getId() { return id; }
        public int getNbr() { return nbr; }
        public int getLevel() { return level; }
        public String getCategory() { return category; }
        public String getTitle() { return title; }
        public String getQuestion() { return question; }
        public String getResponse() { return response; }
        public String getExplanation() { return explanation; }
        public String getPicture() { return picture; }
        public String getCh1() { return ch1; }
        public String getCh2() { return ch2; }
        public String getCh3() { return ch3; }
    }
}
