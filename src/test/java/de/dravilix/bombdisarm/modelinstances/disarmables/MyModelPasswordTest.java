/*
 * Checks the password module: each of five columns turns through five letters with its up and down
 * buttons, and only a word from the paper's list that those letters can spell solves it. The test
 * reads letters by matching each display's texture offsets to letters.atlas, turns every column
 * once round to collect its letters, and picks the listed word that fits them. It then builds a
 * one-letter variant that is not in the list; the variant must be a mistake and the word a solve.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MyModelPasswordTest extends GdxTest
{
    /**
     * UP[c] and DOWN[c] are the buttons of column c, 0 to 4; CHECK submits the word shown.
     */
    private static final String[] UP = {"Cube.007_part1", "Cube.027_part1", "Cube.025_part1", "Cube.030_part1", "Cube.002_part1"};
    private static final String[] DOWN = {"Cube.000_part1", "Cube.037_part1", "Cube.032_part1", "Cube.036_part1", "Cube.033_part1"};
    private static final String CHECK = "Cube.005_part1";

    // the paper's word list
    private static final List<String> WORDS = Arrays.asList("about", "after", "again", "begin", "bread", "dirty", "daily",
            "first", "found", "great", "giant", "large", "learn", "never", "noise", "offer", "outer", "proof", "proud",
            "shell", "sharp", "union", "under", "zebra", "zoris");

    /** The letter a column's display shows, as the player reads it. */
    private static char Shown(MyModelPassword password, int column, Array<AtlasRegion> letters)
    {
        TextureAttribute shown = password.mInstance.getMaterial("Digit" + (column + 1)).get(TextureAttribute.class, TextureAttribute.Diffuse);
        for (AtlasRegion letter : letters)
        {
            if (letter.getU() == shown.offsetU && letter.getV() == shown.offsetV)
            {
                // The letter is the first character of the matching region's name.
                return letter.name.charAt(0);
            }
        }
        throw new AssertionError("display " + column + " shows no letter");
    }

    /** Turns each column down until it shows the word's letter, then presses the check button. */
    private static int Enter(MyModelPassword password, GameProps props, String word, Array<AtlasRegion> letters)
    {
        for (int column = 0; column < 5; column++)
        {
            // At most five turns per column; if the letter never shows, the column is left where
            // the turns end and the check press decides.
            for (int turns = 0; turns < 5 && Shown(password, column, letters) != word.charAt(column); turns++)
            {
                assertEquals(MyModel.ACTION_IGNORE, password.Action(Mesh(password, DOWN[column]), props));
            }
        }
        return password.Action(Mesh(password, CHECK), props);
    }

    @Test
    public void AWordFromThePaperSolvesItAndNoOtherDoes()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelPassword password = LoadModel(game,
                new MyModelPassword(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        Array<AtlasRegion> letters = new TextureAtlas(Gdx.files.internal("module_password/letters.atlas")).getRegions();

        // turn each column up once round and note the five letters it shows
        String[] columns = {"", "", "", "", ""};
        for (int column = 0; column < 5; column++)
        {
            for (int turns = 0; turns < 5; turns++)
            {
                // Five UP presses, one per letter, assume a column wraps after five letters and
                // ends where it started.
                columns[column] += Shown(password, column, letters);
                password.Action(Mesh(password, UP[column]), props);
            }
        }
        String word = null;
        String wrong = null;
        for (String candidate : WORDS)
        {
            boolean fits = true;
            for (int column = 0; column < 5; column++)
            {
                fits &= columns[column].indexOf(candidate.charAt(column)) >= 0;
            }
            // When several words fit, the last fitting one in WORDS is kept.
            word = fits ? candidate : word;
        }
        assertNotNull("the columns spell a word of the paper", word);
        for (int column = 0; column < 5; column++)
        {
            for (char letter : columns[column].toCharArray())
            {
                // Example: for about with g shown in column 1, other is agout and is kept as wrong
                // unless listed; using the column's own letter gives the word itself, which is
                // listed and skipped.
                String other = word.substring(0, column) + letter + word.substring(column + 1);
                wrong = WORDS.contains(other) ? wrong : other;
            }
        }

        assertEquals(wrong, MyModel.ACTION_ERROR, Enter(password, props, wrong, letters));
        // The word is entered from wherever the failed entry left the columns, as Enter turns down
        // from the letter each column shows.
        assertEquals(word, MyModel.ACTION_SOLVED, Enter(password, props, word, letters));
        assertTrue(password.IsSolved());
        assertEquals("a solved module ignores the buttons", MyModel.ACTION_IGNORE, password.Action(Mesh(password, UP[0]), props));
        assertEquals(MyModel.ACTION_IGNORE, password.Action(Mesh(password, CHECK), props));
    }
}
