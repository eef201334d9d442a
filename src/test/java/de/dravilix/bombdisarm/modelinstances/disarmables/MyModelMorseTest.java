/*
 * Checks the Morse module: the test samples the indicator material as it flashes, decodes five
 * digits from its lit and dark steps, sets them on the five number displays with their buttons,
 * and presses Submit. A code wrong in one digit must be a mistake, and correcting only that digit
 * must then solve, so the displays keep their digits across a failed submit. Time moves only by
 * raising props.mCurrentTimeMillis before each Update.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import org.junit.Test;

public class MyModelMorseTest extends GdxTest
{
    private static final String SUBMIT = "Submit_part1";

    private static boolean Lit(MyModelMorse morse)
    {
        // The indicator counts as lit only when its diffuse colour equals the colour of
        // MyModelMorse.mColorGreenOn; any other colour reads as dark.
        Color on = ((ColorAttribute) MyModelMorse.mColorGreenOn).color;
        return on.equals(morse.mInstance.getMaterial("Indicator").get(ColorAttribute.class, ColorAttribute.Diffuse).color);
    }

    /** The five digits the indicator flashes in Morse code, one step each 250 ms: a dit lights 1 step, a dah 3. */
    private static int[] Flashed(MyModelMorse morse, GameProps props)
    {
        StringBuilder steps = new StringBuilder();
        for (int step = 0; step < 120; step++)
        {
            // 251 ms per sample is just over the 250 ms step, so each Update lands in a new step;
            // 120 samples cover about 30 seconds.
            props.mCurrentTimeMillis += 251;
            morse.Update(0, props);
            steps.append(Lit(morse) ? '1' : '0');
        }
        // Runs of three or more dark samples split letters; a single dark sample between signals
        // stays inside a letter.
        String[] letters = steps.toString().split("000+");
        int[] digits = new int[5];
        for (int i = 0; i < 5; i++)
        {
            // 111 is replaced before 1, else a dah would read as three dits; for 1110111010101 the
            // code is --...
            String code = letters[i].replace("111", "-").replace("1", ".").replace("0", "");
            // Example: --... is found at 3, giving digit (10 - 3) % 10 = 7, and ----- is found at
            // 0, giving 0.
            int at = "-----.....-----".indexOf(code);                  // from the right: ----- 0, .---- 1 ... ----. 9
            assertTrue("a digit in Morse code: " + code, code.length() == 5 && at >= 0);
            digits[i] = (10 - at) % 10;
        }
        return digits;
    }

    /** Steps the display above button 1..5 on to a digit. */
    private static void SetDigit(MyModelMorse morse, GameProps props, int button, int digit)
    {
        // Region d of digits.atlas is taken to be digit d.
        Array<AtlasRegion> digits = new TextureAtlas(Gdx.files.internal("module_morse/digits.atlas")).getRegions();
        AtlasRegion wanted = digits.get(digit);
        // At most ten presses, enough to step once round all ten digits.
        for (int i = 0; i < 10; i++)
        {
            TextureAttribute shown = morse.mInstance.getMaterial("Number" + button).get(TextureAttribute.class, TextureAttribute.Diffuse);
            if (shown.offsetU == wanted.getU() && shown.offsetV == wanted.getV())
            {
                return;
            }
            assertEquals(MyModel.ACTION_IGNORE, morse.Action(Mesh(morse, "Button" + button + "_part1"), props));
        }
        throw new AssertionError("display " + button + " never shows " + digit);
    }

    @Test
    public void TheFlashedDigitsSolveIt()
    {
        BombDisarm game = StartGame();
        GameProps props = new GameProps();
        MyModelMorse morse = LoadModel(game, new MyModelMorse(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        int[] code = Flashed(morse, props);

        // Display 1 gets the digit after the flashed one, 9 wrapping to 0, so the code is wrong in
        // exactly one place.
        SetDigit(morse, props, 1, (code[0] + 1) % 10);
        for (int i = 1; i < 5; i++)
        {
            SetDigit(morse, props, i + 1, code[i]);
        }
        assertEquals("one digit wrong", MyModel.ACTION_ERROR, morse.Action(Mesh(morse, SUBMIT), props));

        SetDigit(morse, props, 1, code[0]);
        assertEquals(MyModel.ACTION_SOLVED, morse.Action(Mesh(morse, SUBMIT), props));
        assertTrue(morse.IsSolved());
        assertEquals("a solved module ignores the buttons", MyModel.ACTION_IGNORE, morse.Action(Mesh(morse, "Button1_part1"), props));
        assertEquals(MyModel.ACTION_IGNORE, morse.Action(Mesh(morse, SUBMIT), props));
    }
}
