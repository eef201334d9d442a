/*
 * Solves the braille module as a player would, reading only what its materials show. The letter or
 * mode on show is found by matching a material's diffuse texture offset to a region of the font or
 * modes atlas. The word lists, their number mappings and the solution table are read from private
 * fields by reflection. Modules are loaded again until the table entry for the two numbers changes
 * when row and column swap. The test then checks that a wrong neighbouring mode fails on Enter and
 * the answer solves.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;

public class MyModelBrailleTest extends GdxTest
{
    /**
     * Mesh part ids of the three keys: Minus and Plus step the mode, and Enter submits it.
     */
    private static final String MINUS = "Minus_part1", ENTER = "Enter_part1", PLUS = "Plus_part1";

    /** The region of an atlas that a material of the module shows. */
    private static AtlasRegion Shown(MyModelBraille braille, String material, Array<AtlasRegion> regions)
    {
        TextureAttribute shown = braille.mInstance.getMaterial(material).get(TextureAttribute.class, TextureAttribute.Diffuse);
        for (AtlasRegion region : regions)
        {
            // A region matches only when both its U and its V equal the material's offsets
            // exactly.
            if (region.getU() == shown.offsetU && region.getV() == shown.offsetV)
            {
                return region;
            }
        }
        throw new AssertionError(material + " shows no region");
    }

    /** The six letters shown now (regions of module_braille/font.atlas are named A..Z). */
    private static String Word(MyModelBraille braille)
    {
        Array<AtlasRegion> font = new TextureAtlas(Gdx.files.internal("module_braille/font.atlas")).getRegions();
        StringBuilder word = new StringBuilder();
        // Materials Letter1 to Letter6 give the six letters in order.
        for (int i = 1; i <= 6; i++)
        {
            word.append(Shown(braille, "Letter" + i, font).name);
        }
        return word.toString();
    }

    private static int Mode(MyModelBraille braille)
    {
        Array<AtlasRegion> modes = new TextureAtlas(Gdx.files.internal("module_braille/modes.atlas")).getRegions();
        // Region names of the modes atlas are parsed as integers, so each one must be a number.
        return Integer.parseInt(Shown(braille, "Display", modes).name);
    }

    /** Minus and Plus step the mode shown to the wanted one. */
    private static void SetMode(MyModelBraille braille, GameProps props, int mode)
    {
        while (Mode(braille) != mode)
        {
            // Each step must be ignored, not counted as an error. It steps down when the shown
            // mode is above the target and up when it is below.
            assertEquals(MyModel.ACTION_IGNORE, braille.Action(Mesh(braille, Mode(braille) > mode ? MINUS : PLUS), props));
        }
    }

    /** The paper: each of the two words shown in turn, found in its list, gives a number; the word lists are read from the class. */
    private static int[] Numbers(MyModelBraille braille, GameProps props)
    {
        // Both arrays are indexed by word list first, then by position in that list.
        String[][] words = Field(braille, "mPasswords");
        int[][] numbers = Field(braille, "mPasswordMappings");
        int[] number = new int[2];
        for (int w = 0; w < 2; w++)
        {
            // indexOf gives -1 when the shown word is not in the list, which the next assertion
            // rejects.
            int index = Arrays.asList(words[w]).indexOf(Word(braille));
            assertTrue("word " + w + " is in list " + w, index >= 0);
            number[w] = numbers[w][index];
            // 2001 ms on the clock followed by an Update is enough for the display to move on to
            // the other word.
            props.mCurrentTimeMillis += 2001;
            braille.Update(0, props);
        }
        return number;
    }

    @Test
    public void TheModeTheWordsNameSolvesIt()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelBraille braille;
        int[][] table;
        int[] number;
        do
        {
            braille = LoadModel(game, new MyModelBraille(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
            String first = Word(braille);
            number = Numbers(braille, props);
            // After both words the display is back at the first, so it alternates between exactly
            // two words.
            assertEquals("the display shows the first word again", first, Word(braille));
            table = Field(braille, "mPasswordSolution");
        }
        while (table[number[1]][number[0]] == table[number[0]][number[1]]);    // so that row and column tell apart
        int answer = table[number[1]][number[0]];                               // row: the second word's number

        // For answer 0 the wrong mode tried is 1; for any other answer it is answer minus 1. For
        // example, answer 3 tries mode 2 first, then 3.
        SetMode(braille, props, answer == 0 ? 1 : answer - 1);
        assertEquals(MyModel.ACTION_ERROR, braille.Action(Mesh(braille, ENTER), props));
        SetMode(braille, props, answer);
        assertEquals(MyModel.ACTION_SOLVED, braille.Action(Mesh(braille, ENTER), props));
        assertTrue(braille.IsSolved());
        assertEquals("a solved module ignores the keys", MyModel.ACTION_IGNORE, braille.Action(Mesh(braille, PLUS), props));
        assertEquals(MyModel.ACTION_IGNORE, braille.Action(Mesh(braille, ENTER), props));
    }
}
